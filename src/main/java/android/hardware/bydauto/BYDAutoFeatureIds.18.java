package android.hardware.bydauto;

// Integer feature identifiers for body-related vehicle functions.
public class BYDAutoFeatureIds {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. Changing a value here has no effect on callers that are already built until they are
     * recompiled. The class holds only static data and is read without creating instances.
     */
    public static class Bodywork {

        /**
         * Many ids in this class are 0 and so share one value. Comparing a received id against any
         * one of them also matches all the others. Two of them cannot be case labels in the same
         * switch, because javac rejects duplicate case constants.
         */
        public final static int BODYWORK_LR_SEAT_HORIZONTAL_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_HEIGHT_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_BACKREST_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_BIDET_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_BACK_SWITCH_SIGNAL = 0;

        public final static int BODYWORK_LR_SEAT_HEADREST_HEIGHT_POSITION = 0;

        public final static int BODYWORK_LR_SEAT_HEADREST_HORIZONTAL_POSITION = 0;
        public final static int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_HORIZONTAL_POSITION_SET_hal_only = 0;
        public final static int BODYWORK_LR_SEAT_LEG_REST_POSITION = 0;
        public final static int BODYWORK_LRSE_SECOND_ROW_SEAT_LEFT_LEGHOLDER_POSITION_SET_hal_only = 0;
        /**
         * Door, slide and window ids in this group are 0, like the seat ids above, so they share
         * one value with those ids.
         */
        public final static int BODYWORK_LR_DOOR_STATUS_FLAG = 0;
        public final static int BODYWORK_L_ELEC_SLIDE_STATE_SET = 0;

        public final static int BODYWORK_LR_WINDOW_INIT = 0;

        public final static int BODYWORK_LR_DOOR_LOCK_STATUS = 0;

        /**
         * The four MOON_ROOF ids here and the three MOON_ROOF ids further down all hold 0, so none
         * of them can be told apart by value.
         */
        public final static int BODYWORK_MOON_ROOF = 0;

        public final static int BODYWORK_MOON_ROOF_CONFIG = 0;

        public final static int BODYWORK_MOON_ROOF_ONLINE = 0;

        public final static int BODYWORK_MOON_ROOF_CTL_SET = 0;

        public final static int BODYWORK_LR_WINDOW_CTRL_SET = 0;

        public final static int BODYWORK_LR_WINDOW_CTRL_SET_FSE_hal_only = 0;

        public final static int BODYWORK_LR_WINDOW_CTRL_SET_RSE_hal_only = 0;

        /**
         * The plain and RSE window target ids both hold 0 and compare equal to each other.
         */
        public final static int BODYWORK_LR_WINDOW_TARGET_POSITION_SET = 0;
        public final static int BODYWORK_LR_WINDOW_TARGET_POSITION_SET_RSE_hal_only = 0;

        public final static int BODYWORK_MOON_ROOF_PERCENT_CONTROL_FLAG = 0;

        public final static int BODYWORK_MOON_ROOF_OPEN_PERCENT = 0;

        public final static int BODYWORK_MOON_ROOF_OPEN_PERCENT_SET = 0;
        /**
         * The OMS, luggage and multimedia ids from here down are also 0 and share that value with
         * every other zero id in the class.
         */
        public final static int BODYWORK_OMS_SYSTEM_SELF_CHECK_STATE = 0;
        public final static int BODYWORK_LUGGAGE_DOOR = 0;
        public final static int BODYWORK_LUGGAGE_SETTING_SET = 0;

        public final static int BODYWORK_OMS_LIFT_SYSTEM_STATUS_SIGNAL = 0;
        public final static int BODYWORK_OMS_LIFT_SYSTEM_POSITION_SIGNAL = 0;

        public final static int BODYWORK_MULTIMEDIA_KEY = 0;

        /**
         * In an ONLINE_HAS field the hex is only part of the identifier. For the zero-valued
         * fields it does not match the stored int, so refer to these by the field and never by
         * parsing its name.
         */
        public final static int BODYWORK_ONLINE_HAS_0x035956 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x035958 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x035959 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595A = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595B = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595C = 0;

        public final static int BODYWORK_ONLINE_HAS_0x03595D = 0;

        public final static int BODYWORK_ONLINE_HAS_0x0359AA = 0;

        /**
         * Each nonzero id in this class equals the hex in its field name shifted left by 12 bits.
         * For example, 0x03C100 << 12 is 0x3C100000, which is 1007681536. Keep that relation when
         * adding or editing a nonzero id, so that the name and the value stay in step.
         */
        public final static int BODYWORK_ONLINE_HAS_0x03C100 = 1007681536;

        /**
         * The four SUBID ids below hold 0. The digits in their names are part of the identifiers
         * only and do not follow the shift rule.
         */
        public final static int BODYWORK_ONLINE_3D9_SUBID_55 = 0;

        public final static int BODYWORK_ONLINE_4D0_SUBID_04 = 0;

        public final static int BODYWORK_ONLINE_359_SUBID_55 = 0;

        public final static int BODYWORK_ONLINE_480_SUBID_04 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x039CFF = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03FE00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x032D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x033100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03BD00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x036B00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x036D00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x036E00 = 0;

        public final static int BODYWORK_ONLINE_HAS_0x048C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048D00 = 0;
        /**
         * The same shift applies throughout this run. 0x030D00 << 12 = 0x30D00000 = 818937856, and
         * 0x024A00 << 12 = 0x24A00000 = 614465536. Every nonzero name ends in 00, so its shifted
         * value ends in five hex zeros.
         */
        public final static int BODYWORK_ONLINE_HAS_0x030D00 = 818937856;
        public final static int BODYWORK_ONLINE_HAS_0x032100 = 839909376;
        public final static int BODYWORK_ONLINE_HAS_0x025D00 = 634388480;
        public final static int BODYWORK_ONLINE_HAS_0x01D100 = 487587840;
        public final static int BODYWORK_ONLINE_HAS_0x013300 = 321912832;
        public final static int BODYWORK_ONLINE_HAS_0x012F00 = 317718528;
        public final static int BODYWORK_ONLINE_HAS_0x026F00 = 653262848;
        public final static int BODYWORK_ONLINE_HAS_0x024C00 = 616562688;
        public final static int BODYWORK_ONLINE_HAS_0x024A00 = 614465536;
        public final static int BODYWORK_ONLINE_HAS_0x04A730 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A720 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A710 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x025500 = 0;
        /**
         * Shift example: 0x03B300 << 12 = 993001472 and 0x03B400 << 12 = 994050048. Names that
         * differ by 0x100 give values that differ by 0x100000, which is 1048576.
         */
        public final static int BODYWORK_ONLINE_HAS_0x03B300 = 993001472;
        public final static int BODYWORK_ONLINE_HAS_0x042900 = 1116733440;
        public final static int BODYWORK_ONLINE_HAS_0x03B400 = 994050048;
        public final static int BODYWORK_ONLINE_HAS_0x02B400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02B600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02EC00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A501 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A502 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A503 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A504 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A505 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A506 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A507 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A508 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A509 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A50A = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A50B = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04950A = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04950B = 0;
        /**
         * Shift example: 0x03AC00 << 12 = 985661440 and 0x03AD00 << 12 = 986710016, so adjacent
         * names are 1048576 apart.
         */
        public final static int BODYWORK_ONLINE_HAS_0x03AC00 = 985661440;
        public final static int BODYWORK_ONLINE_HAS_0x03AD00 = 986710016;
        public final static int BODYWORK_ONLINE_HAS_0x04A402 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x042E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035901 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035902 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035903 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035904 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035905 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035906 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035911 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044F00 = 0;
        /**
         * Shift example: 0x046C00 << 12 = 1186988032 and 0x043200 << 12 = 1126170624.
         */
        public final static int BODYWORK_ONLINE_HAS_0x046C00 = 1186988032;
        public final static int BODYWORK_ONLINE_HAS_0x043200 = 1126170624;
        public final static int BODYWORK_ONLINE_HAS_0x048800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A301 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x042F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01A700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x022A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04B000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03DF00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03A700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x020700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03E300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02BA00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D901 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D902 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D903 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D904 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D905 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D906 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D908 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D911 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D956 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D958 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D959 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95A = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95B = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95C = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D95D = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03D9AA = 0;
        public final static int BODYWORK_ONLINE_HAS_0x005300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x006300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x00FB00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x010900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x012100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x012D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x014400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x014500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x014700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x015B00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01FD00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x024200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x024500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x025600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x025800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x026100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x029E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02A400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02A600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02C500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02D000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02D500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02EB00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02F000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x039E00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x041C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x045300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x045400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x047A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x047500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043FB1 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043FD1 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A401 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x043F01 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x038A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x044400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02FF00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x020500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02C000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x04A100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049501 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049502 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049503 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049504 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049505 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049506 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049507 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049508 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x049509 = 0;

        /**
         * The six NFC ids below are all 0, so an id equal to one of them equals all six. Anything
         * that must tell these operations apart cannot rely on the id value alone.
         */
        public final static int BODYWORK_NFC_OPERATION_TYPE = 0;
        public final static int BODYWORK_NFC_OPERATION_COMMAND = 0;
        public final static int BODYWORK_NFC_TIME_ALLOWED_TO_START_SET = 0;
        public final static int BODYWORK_NFC_IMPLEMENT_RESULT = 0;
        public final static int BODYWORK_NFC_KEY_UNLOCK_CAR_INFORMATION = 0;
        public final static int BODYWORK_NFC_KEY_UNLOCK_SRC = 0;

        /**
         * The DUAL_MODULE ids are also 0, so they compare equal to the NFC ids above as well as to
         * each other.
         */
        public final static int BODYWORK_NFC_OPERATION_TYPE_DUAL_MODULE = 0;
        public final static int BODYWORK_NFC_OPERATION_COMMAND_DUAL_MODULE = 0;
        public final static int BODYWORK_NFC_IMPLEMENT_RESULT_DUAL_MODULE = 0;

        public final static int BODYWORK_ONLINE_HAS_0x02A700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x02B000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x031E00 = 0;
        /**
         * Shift example: 0x034F00 << 12 = 0x34F00000 = 888143872. It is the only nonzero id among
         * its neighbours.
         */
        public final static int BODYWORK_ONLINE_HAS_0x034F00 = 888143872;
        public final static int BODYWORK_ONLINE_HAS_0x032000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x013800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x033400 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x034600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x034700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x034800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x013F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x031000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x047000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03A000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x019900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01C000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03B000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01A100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x032300 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x035200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x046100 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x018A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x019D00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x016700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x01CD00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03F300 = 0;
        /**
         * Shift example: 0x039600 << 12 = 962592768. The id two lines below, 0x039400 << 12, is
         * 960495616, and the two differ by 2 × 1048576.
         */
        public final static int BODYWORK_ONLINE_HAS_0x039600 = 962592768;
        public final static int BODYWORK_ONLINE_HAS_0x034200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x048A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x031C00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03BB00 = 0;
        /**
         * 0x040100 << 12 = 1074790400, which is above 2^30. The largest id here, 0x049C00 << 12 =
         * 1237319680, still fits in a positive int. A name hex of 0x080000 or more would shift
         * into the sign bit and give a negative int.
         */
        public final static int BODYWORK_ONLINE_HAS_0x040100 = 1074790400;
        public final static int BODYWORK_ONLINE_HAS_0x039400 = 960495616;
        public final static int BODYWORK_ONLINE_HAS_0x047900 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x040700 = 0;
        /**
         * Shift example: 0x040800 << 12 = 1082130432, 0x041F00 << 12 = 1106247680 and 0x043300 <<
         * 12 = 1127219200.
         */
        public final static int BODYWORK_ONLINE_HAS_0x040800 = 1082130432;
        public final static int BODYWORK_ONLINE_HAS_0x041F00 = 1106247680;
        public final static int BODYWORK_ONLINE_HAS_0x049C00 = 1237319680;
        public final static int BODYWORK_ONLINE_HAS_0x041700 = 1097859072;
        public final static int BODYWORK_ONLINE_HAS_0x043300 = 1127219200;
        /**
         * Java identifiers are case-sensitive, so this field with a capital X is separate from
         * BODYWORK_ONLINE_HAS_0x03A000 above. Both hold 0 and compare equal.
         */
        public final static int BODYWORK_ONLINE_HAS_0X03A000 = 0;
        public final static int BODYWORK_ONLINE_HAS_0X043600 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x023500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x024800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027200 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027500 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x027A00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x028700 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x030800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x037F00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x038B00 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03C800 = 0;
        public final static int BODYWORK_ONLINE_HAS_0x03CA00 = 0;

    }

}
