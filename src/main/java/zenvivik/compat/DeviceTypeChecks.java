/*
 * Predicates that compare ConstantHolder.getValue() with fixed integer codes, reading it again on
 * every call. Single-code checks exist for each code from 1 to 13. The group methods combine them
 * with logical or, so a group is true whenever any of its member checks is.
 */
package zenvivik.compat;

public class DeviceTypeChecks {
    public static boolean isCode4() {
        return ConstantHolder.getValue() == 4;
    }

    public static boolean isCode10() {
        return ConstantHolder.getValue() == 10;
    }

    public static boolean isCode5() {
        return ConstantHolder.getValue() == 5;
    }

    public static boolean isCode1() {
        return ConstantHolder.getValue() == 1;
    }

    public static boolean isCode2() {
        return ConstantHolder.getValue() == 2;
    }

    public static boolean isCode11() {
        return ConstantHolder.getValue() == 11;
    }
    public static boolean isCode6(){
        return ConstantHolder.getValue() == 6;
    }
    public static boolean isCode12(){
        return ConstantHolder.getValue() == 12;
    }
    public static boolean isCode9(){
        return ConstantHolder.getValue() == 9;
    }
    public static boolean isCode13(){
        return ConstantHolder.getValue() == 13;
    }
    public static boolean isCode3() {
        return ConstantHolder.getValue() == 3;
    }

    /**
     * True for codes 1, 3, 4, 6 and 10: group B plus code 6.
     */
    public static boolean isCodeGroupA(){
        return isCodeGroupB() || isCode6();
    }

    /**
     * True for codes 1, 3, 4 and 10.
     */
    public static boolean isCodeGroupB(){
        return isCode1() || isCode3() || isCode4Or10();
    }

    /**
     * Gives the same result as isCode11, since the group holds only code 11.
     */
    public static boolean isCode11Group(){
        return isCode11();
    }

    public static boolean isCode7() {
        return ConstantHolder.getValue() == 7;
    }

    public static boolean isCode8() {
        return ConstantHolder.getValue() == 8;
    }

    public static boolean isCode7Or8(){
        return isCode7() || isCode8();
    }

    public static boolean isCode2Or5(){
        return isCode2() || isCode5();
    }

    public static boolean isCode4Or10(){
        return isCode4() || isCode10();
    }
}
