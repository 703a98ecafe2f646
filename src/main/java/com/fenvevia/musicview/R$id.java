/*
 * Holds Android view identifier constants; values of this kind go to view lookups such as
 * findViewById, which returns null when no view in the searched hierarchy carries the id. Each
 * field is a static final int, so its value is copied into calling classes at compile time, and a
 * changed value takes effect only after those classes are recompiled. Declaration order,
 * blank-line grouping and numeric order do not line up, so no id can be worked out from its
 * neighbour unless a run is shown to be consecutive.
 */
package com.fenvevia.musicview;

public final class R$id {
    public static final int album = 2131361876;
    public static final int arrow_icon = 2131361893;
    public static final int backImage = 2131361904;
    public static final int background = 2131361905;
    public static final int blur_view = 2131361917;
    public static final int button = 2131361958;
    public static final int circle = 2131362007;
    /**
     * circleStyle (2131362008) and circle (2131362007) are different ids; a style-named field here
     * is still a view id, unrelated to the style resources in R$style.
     */
    public static final int circleStyle = 2131362008;
    public static final int customStyle = 2131362087;
    /**
     * Declared after customStyle yet smaller in value, 2131362049 against 2131362087, so position
     * in this class says nothing about value.
     */
    public static final int collectLottiesView = 2131362049;
    public static final int constraint_layout = 2131362057;
    public static final int container = 2131362059;
    public static final int content = 2131362069;
    public static final int detailsImage = 2131362112;

    /**
     * The eight dialog_ ids form one consecutive run, 2131362117 through 2131362124, in
     * declaration order.
     */
    public static final int dialog_check = 2131362117;
    public static final int dialog_checkBox = 2131362118;
    public static final int dialog_checkText = 2131362119;
    public static final int dialog_desc = 2131362120;
    public static final int dialog_scrollview = 2131362121;
    public static final int dialog_splitline = 2131362122;
    public static final int dialog_title = 2131362123;
    public static final int dialog_view = 2131362124;
	public static final int id_FrameAnimation = 2131362266;
	public static final int rectangle = 2131362781;
	public static final int rectangleMultiStyle = 2131362782;
	public static final int rectangleStyle = 2131362783;
	public static final int root_layout = 2131362810;
	public static final int search_et_input = 2131362860;
	public static final int singer = 2131362891;
	public static final int slide_bar = 2131362904;
	public static final int tab_music = 2131362977;
	public static final int tag = 2131362979;
	public static final int text_bottom = 2131363011;
	public static final int text_left = 2131363015;
	public static final int text_right = 2131363016;
	public static final int text_top = 2131363021;
	public static final int textContainer = 2131363001;
	/**
	 * Java names are case-sensitive, so textView (2131363008) and textview (2131363028) below are
	 * separate ids; a lookup with one never finds a view tagged with the other.
	 */
	public static final int textView = 2131363008;
	public static final int tv_load = 2131363113;
	public static final int title = 2131363031;
	/**
	 * Each _0, _1, _2 triple, here and in index_ and singer_name_ below, is three consecutive
	 * values, e.g. song_name_2 = 2131362919 + 2 = 2131362921.
	 */
	public static final int song_name_0 = 2131362919;
	public static final int song_name_1 = 2131362920;
	public static final int song_name_2 = 2131362921;

	public static final int ivSearch = 2131362339;
	public static final int iv_edit_bg = 2131362365;
	public static final int iv_clear_edit = 2131362359;
	public static final int index_0 = 2131362294;
	public static final int index_1 = 2131362295;
	public static final int index_2 = 2131362296;
	public static final int ivHot = 2131362336;
	public static final int ivCover = 2131362334;
	public static final int singer_name_0 = 2131362896;
	public static final int singer_name_1 = 2131362897;
	public static final int singer_name_2 = 2131362898;
    public static final int qr_code = 2131362765;
    public static final int qr_status = 2131362768;
    public static final int iv_load = 2131362379;
    public static final int load_container = 2131362522;
    public static final int loading = 2131362523;
    public static final int songName = 2131362913;
    public static final int imageView = 2131362275;
    public static final int textview = 2131363028;
    public static final int ivi = 2131362418;
    public static final int tag_dobby = 2131362984;
    public static final int tag_vip = 2131362993;
    public static final int left_button = 2131362497;
    public static final int two_button = 2131363176;
    public static final int right_button = 2131362800;
    public static final int one_button = 2131362688;
    public static final int mask = 2131362534;
    public static final int img_collect = 2131362283;

    public static final int leftCollect = 2131362493;
    public static final int leftImageView = 2131362494;
    public static final int lottie = 2131362531;

    /**
     * R$layout has a field of the same name with value 2131558709; that one names a layout, this
     * one names a view, and the two are not interchangeable.
     */
    public static final int music_change_next = 2131362618;

    public static final int quick_play_view_left = 2131362773;

    /**
     * rse_r (2131362817) sorts after the rse5_ pair, and fse5_1_ht is a fourth separate fse id
     * rather than a form of fse5_1.
     */
    public static final int rse_r = 2131362817;
    public static final int rse5_0 = 2131362815;
    public static final int rse5_1 = 2131362816;
    public static final int fse_r = 2131362221;
    public static final int fse5_0 = 2131362218;
    public static final int fse5_1 = 2131362219;
    public static final int fse5_1_ht = 2131362220;
    public static final int quick_play_view_right = 2131362774;
    /**
     * center, declared last, has the lowest of the three quick-play values: 2131362772, against
     * 2131362773 for left and 2131362774 for right.
     */
    public static final int quick_play_view_center = 2131362772;
    /**
     * 开关
     **/
	public static final int oval = 2131362703;
	public static final int switchBg = 2131362963;
	public static final int switchOff = 2131362964;
	public static final int switchOn = 2131362965;

    //按钮布局
    public static final int oneButtonStyle1 = 2131362683;
    public static final int oneButtonStyle2 = 2131362684;
    public static final int oneButtonStyle3 = 2131362685;
    public static final int oneButtonStyle4 = 2131362686;
    public static final int oneButtonStyle5 = 2131362687;

    public static final int rightButtonStyle1 = 2131362793;
    public static final int rightButtonStyle2 = 2131362794;
    public static final int rightButtonStyle3 = 2131362795;
    public static final int rightButtonStyle4 = 2131362796;
    public static final int rightButtonStyle5 = 2131362797;

    public static final int leftButtonStyle1 = 2131362488;
    public static final int leftButtonStyle2 = 2131362489;
    public static final int leftButtonStyle3 = 2131362490;
    public static final int leftButtonStyle4 = 2131362491;
    public static final int leftButtonStyle5 = 2131362492;

    /**
     * 内容布局
     **/
    public static final int innerStyle1 = 2131362299;
    public static final int innerStyle2 = 2131362300;
    public static final int innerStyle3 = 2131362301;
    public static final int innerStyle4 = 2131362302;
    public static final int innerStyle5 = 2131362303;
    public static final int innerStyle6 = 2131362304;
    public static final int innerStyle7 = 2131362305;

    public static final int innerStyle_1 = 2131362306;
    public static final int innerStyle_2 = 2131362307;
    public static final int innerStyle_3 = 2131362308;

    public static final int radioStyle1 = 2131362778;
    public static final int radioStyle2 = 2131362779;

    /**
     * Private so the class, which carries only constants, is never instantiated.
     */
    private R$id() {
    }
}
