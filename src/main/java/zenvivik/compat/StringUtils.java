/*
 * Static CharSequence helpers for character membership, non-overlapping substring counting and
 * matching against a list. containsChars and countOccurrences screen out null and empty inputs
 * before handing off to containsAnyChar, toCharArray2 and indexOfFrom, which assume non-null
 * arguments.
 */
package zenvivik.compat;

public final class StringUtils {

    private StringUtils(){}

    public static boolean containsChars(CharSequence cs, CharSequence searchChars){

        if (searchChars == null){
            return false;
        }

        // A null cs still gives false, because containsAnyChar tests for emptiness before it reads
        // anything.
        return containsAnyChar(cs, toCharArray2(searchChars));

    }


    public static boolean containsAnyChar(CharSequence cs, char[] searchChars){

        if (isEmpty(cs) || isEmptyChars(searchChars)){

            return false;

        }


        int csLength = cs.length();

        int searchLength = searchChars.length;

        int csLast = csLength - 1;

        int searchLast = searchLength - 1;


        for (int i = 0; i < csLength; i++){

            char ch = cs.charAt(i);

            for (int j = 0; j < searchLength; j++){

                // A matched high surrogate that is the last search char counts on its own;
                // otherwise the next char of both sequences must match as well.
                if (searchChars[j] == ch){

                    // a high surrogate only matches together with its following low surrogate
                    if (!Character.isHighSurrogate(ch) || j == searchLast || (i < csLast && searchChars[j + 1] == cs.charAt(i + 1))){

                        return true;

                    }

                }
            }
        }


        return false;

    }


    public static int countOccurrences(CharSequence cs, CharSequence sub){

        if (isEmpty(cs) || isEmpty(sub)){

            return 0;

        }


        int count= 0;

        int idx = 0;

        // Advancing by sub.length() keeps matches from overlapping: "aaaa" with "aa" hits indices
        // 0 and 2, giving 2.
        while ((idx = indexOfFrom(cs, sub, idx)) != -1){

            count ++;

            idx += sub.length();

        }

        return count;

    }


    /**
     * Both null gives true, while a null list with non-null text, or an empty list, gives false.
     * Each element's own equals decides, so a String "ab" does not match a StringBuilder "ab", and
     * a null element throws.
     */
    public static boolean equalsAny(CharSequence text, CharSequence[] searchChars){

        boolean mactched;

        if (text == null && searchChars == null){

            mactched = true;

        } else {

            mactched = false;

        }


        if (searchChars == null){

            return mactched;

        }

        for (CharSequence search : searchChars){

            // Once a match is found, it stays true for the rest of the loop.
            if (mactched || search.equals(text)){

                mactched = true;

            } else{

                mactched = false;

            }

        }

        return mactched;

    }


    public static int indexOfFrom(CharSequence target, CharSequence source, int start){

        return target.toString().indexOf(source.toString(), start);

    }


    public static boolean isEmpty(CharSequence chars){

        return chars == null || chars.length() == 0;

    }


    public static boolean isEmptyChars(char[] chars){

        return chars == null || chars.length == 0;
    }


    public static char[] toCharArray2(CharSequence chars){

        if (chars instanceof String){

            return ((String) chars).toCharArray();

        } else {

            int len = chars.length();

            char[] accum = new char[chars.length()];

            for (int i = 0; i < len; i++){

                accum[i] = chars.charAt(i);

            }

            return accum;

        }

    }

}
