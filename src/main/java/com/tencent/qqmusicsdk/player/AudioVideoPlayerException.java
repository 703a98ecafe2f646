/*
 * Carries a player failure as three integer codes (what, subWhat, extra), plus an optional
 * message, tag object and cause. All of these sit in public mutable fields that also have getters
 * and setters. getMessage builds its text from what, subWhat and the cause, and does not use the
 * stored message field.
 */
package com.tencent.qqmusicsdk.player;

public class AudioVideoPlayerException extends Exception {

   public int what;
   public int subWhat;
   public int extra;
   public Object tag; // for store object
   /**
    * Shadows the cause held by Throwable, so getCause and getMessage see only what setCause or
    * direct assignment put here.
    */
   public Throwable cause;

   /** The message specifying the reason */
   public String message;

   /**
    * Used only by createException; message, tag and cause stay null.
    */
   private AudioVideoPlayerException(int what, int subWhat, int extra) {
       this.what = what;
       this.subWhat = subWhat;
       this.extra = extra;
   }

   public AudioVideoPlayerException(int what, int subWhat, int extra, String message,Object tag) {
       this.what = what;
       this.subWhat = subWhat;
       this.extra = extra;
       this.message = message;
       this.tag = tag;
   }

   public static AudioVideoPlayerException createException(int what, int subWhat, int extra) {
       return new AudioVideoPlayerException(what, subWhat, extra);
   }

   public Throwable getCause() {
       return cause;
   }

   public int getExtra() {
       return extra;
   }

    /**
     * Builds the message from what, subWhat and the cause
     *
     * @return the message built from what, subWhat and the cause
     */
    public String getMessage() {
        // A cause that was never set prints as "null", e.g. "what: 1, subWhat: 2, cause: null".
        return "what: " + what + ", subWhat: " + subWhat + ", cause: " + getCause();
    }

   public int getSubWhat() {
       return subWhat;
   }
   public Object getTag() {
       return tag;
   }

   public int getWhat() {
       return what;
   }

   public void setCause(Throwable cause) {
       this.cause = cause;
   }

   public void setExtra(int extra) {
       this.extra = extra;
   }

   public void setSubWhat(int subWhat) {
       this.subWhat = subWhat;
   }
   public void setTag(Object tag) {
       this.tag = tag;
   }

   public void setWhat(int what) {
       this.what = what;
   }

}
