/*
 * Writes downloaded bytes to a target file through a buffered writer. onStart prepares the
 * directory and removes the file for non-resumable requests. onResume cuts or extends the file to
 * the range start and opens the writer, writeChunk writes through it, and onFinished closes it.
 * readChunk reports the bytes on disk plus the bytes still buffered, so a resume point counts data
 * not yet written out.
 */
package quavolix.common.download.writer;

import quavolix.common.download.DownloadRequest;
import quavolix.common.download.DownloadSource;
import quavolix.common.download.io.BufferedFileWriter;
import quavolix.common.download.io.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *
 * 带缓冲地将下载内容写入目标文件
 *
 *
 */
public class BufferingFileDiskWriter extends DownloadSource {
    private BufferedFileWriter output = null;
    private File file;

    @Override
    public String toString() {
        return "BufferingFileDiskWriter{" +
                "targetFile=" + file +
                '}';
    }

    public BufferingFileDiskWriter(final File target) {
        this.file = target;
    }

    private void setFileLength(long length) throws IOException {
        // Opens the file in rws mode so the new length is written through to storage. It closes
        // the file even if setLength throws.
        RandomAccessFile raf = new RandomAccessFile(file, "rws");
        try {
            raf.setLength(length);
        } finally {
            raf.close();
        }
    }

    private int computeBufferSize(final DownloadRequest request) {
        final int requestType = request.getRequestType();
        // Request types 1 to 3 get a 500 KiB buffer, and every other type gets 1 MiB.
        if (requestType == 1 || requestType == 2 || requestType == 3) {
            return 500 * 1024;
        } else {
            return 1024 * 1024;
        }
    }

    @Override
    public int readChunk() throws IOException {
        synchronized (this) {
            return (int) IoUtils.getSize(this.file) + ((this.output != null) ? this.output.getBufferedSize() : 0);
        }
    }


    @Override
    public void onStart(DownloadRequest request) throws Exception {
        IoUtils.closeQuietly(output);
        // 确保存在目录
        file.getParentFile().mkdirs();
        // 看任务走的暂停，还是取消
        if (!request.isResumable()) {
            file.delete();
        }
    }

    @Override
    public void onResume(DownloadRequest request, long rangeStart) throws IOException {
        super.onResume(request, rangeStart);
        // A 200 passes 0 here, which empties stale content. A 206 passes the range start, which
        // drops any bytes beyond it.
        if (file.length() != rangeStart) {
            setFileLength(rangeStart);
        }
        this.output = new BufferedFileWriter(file, computeBufferSize(request), true);
    }

    @Override
    public void onFinished(boolean success) throws IOException {
        IoUtils.closeQuietly(output);
    }

    /**
     * Set after the first write and never cleared, so only the first chunk this instance writes is
     * flushed at once. Later chunks are left to the buffer.
     */
    private boolean dirty = false;
    @Override
    public void writeChunk(byte[] block, int offset, int length) throws IOException {
        if (length <= 0) {
            return;
        }
        output.write(block, offset, length);
        if (!dirty) {
            output.flush();
            this.dirty = true;
        }
    }

    @Override
    public File getFile() {
        return file;
    }

}
