/*
 * Splits a string on '.' one token at a time; position marks where the next token starts, and -1
 * means every token has been read.
 */
package zenvivik.compat;

public class DotTokenizer {
    public String text;

    public int position;

    public DotTokenizer(String text) {
        this.text = text;
        this.position = 0;
    }

    public boolean hasMore() {
        return this.position != -1;
    }

    /**
     * Returns the next '.'-separated token, or null when all tokens have been read.
     */
    public String next() {
        if (this.position == -1) {
            return null;
        }

        // 46 is '.'
        int anotherPosition = this.text.indexOf(46, this.position);

        String out;

        // The last token runs to the end of the text: "a..b." yields "a", "", "b", "" and then
        // null.
        if (anotherPosition == -1) {
            out = this.text.substring(this.position);
            this.position = -1;
        } else {
            out = this.text.substring(this.position, anotherPosition);
            this.position = anotherPosition + 1;
        }

        return out;
    }
}
