/*
 * Creates a named file in a directory and, when java.nio.channels.FileLock can be loaded, takes an
 * exclusive lock on it by calling getChannel and tryLock through reflection. If no lock is
 * obtained, the constructor releases what it opened and throws. release frees the lock and the
 * file handle in that order, then deletes the file if it is still set. When the FileLock class
 * cannot be loaded, no lock is taken and construction still succeeds.
 */
package zenvivik.compat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

      public class FileLockHolder
          {
  /**
   * Cleared before release on a failed lock, which stops release from deleting a file that another
   * holder may own.
   */
  public File file = null;
  public Object fileLock = null;
  /**
   * Held open for as long as the lock lives, because closing it would also drop the channel's
   * lock.
   */
  public RandomAccessFile randomAccessFile = null;

  public FileLockHolder(File dir, String name) throws Exception
  {
    file = new File(dir, name);
    if (ClassLookup.isAvailable("java.nio.channels.FileLock"))
    {
      try
      {
        randomAccessFile = new RandomAccessFile(file, "rw");
        java.lang.reflect.Method getChannelMethod =
            randomAccessFile.getClass().getMethod("getChannel");
        Object channel = getChannelMethod.invoke(randomAccessFile);
        java.lang.reflect.Method tryLockMethod =
            channel.getClass().getMethod("tryLock");
        // tryLock returns null without waiting when another program already holds the lock, which
        // leads to the failure path below.
        fileLock = tryLockMethod.invoke(channel);
      }
      catch (NoSuchMethodException ex)
      {
        fileLock = null;
      }
      catch (IllegalArgumentException e)
      {
        fileLock = null;
      }
      catch (IllegalAccessException e)
      {
        fileLock = null;
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
        fileLock = null;
      }
      
      // Also reached after the caught reflection and invocation errors. Other failures propagate without cleanup.
      if (fileLock == null)
      {
        // something went wrong, release the resources but keep the file, another holder may use it.
        file = null;
        release();
        
        throw new Exception("Problem obtaining file lock");
      }
    }
  }

  public void release()
  {
    try
    {
      // Both the lock and the file handle are nulled once handled, so a second call to release
      // only retries deletion while file is set.
      if (fileLock != null)
      {
        java.lang.reflect.Method destroyMethod =
            fileLock.getClass().getMethod("release");
        destroyMethod.invoke(fileLock);
        fileLock = null;
      }
    }
    catch (Exception ex)
    {
      // nothing for us to do, just release what we can.
    }

    if (randomAccessFile != null)
    {
      try
      {
        randomAccessFile.close();
      }
      catch (IOException e)
      {
      }

      randomAccessFile = null;
    }

    // Deletion failure is ignored here, and the file is forgotten either way.
    if (file != null && file.exists())
    {
      file.delete();
    }
    
    file = null;
  }
}
