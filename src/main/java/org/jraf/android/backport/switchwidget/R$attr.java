/*
 * Maps each attribute name to an int identifier that other code reads as R$attr.name. The class
 * has no instance state, so every read goes straight to a static field and no object is needed.
 * The fields are public, static and not final, so they are not compile-time constants. Each
 * reference reads the field's current value at run time, and any assignment to a field would
 * change it for every later reader.
 */
package org.jraf.android.backport.switchwidget;

/**
 * Declared final so it cannot be subclassed. Java allows the dollar sign in identifiers, so this
 * top-level class is referred to by exactly this name, R$attr.
 */
public final class R$attr {
	/**
	 * Fields are sorted by name, not by value. For example, actionBarDivider is 2130772045, while
	 * actionBarSize, two lines below, is 2130772044. Neither position nor a neighbouring entry
	 * tells a maintainer which number is adjacent or free.
	 */
	public static int actionBarDivider = 2130772045;
	public static int actionBarItemBackground = 2130772046;
	public static int actionBarSize = 2130772044;
	public static int actionBarSplitStyle = 2130772042;
	public static int actionBarStyle = 2130772041;
	public static int actionBarTabBarStyle = 2130772038;
	public static int actionBarTabStyle = 2130772037;
	public static int actionBarTabTextStyle = 2130772039;
	public static int actionBarWidgetTheme = 2130772043;
	/**
	 * None of these fields is a constant expression, so a switch statement cannot use one as a
	 * case label. Code matching a value against them has to compare with == in an if chain.
	 */
	public static int actionButtonStyle = 2130772089;
	public static int actionDropDownStyle = 2130772088;
	public static int actionMenuTextAppearance = 2130772047;
	public static int actionMenuTextColor = 2130772048;
	public static int actionModeBackground = 2130772051;
	public static int actionModeCloseButtonStyle = 2130772050;
	public static int actionModeCloseDrawable = 2130772053;
	public static int actionModePopupWindowStyle = 2130772055;
	public static int actionModeShareDrawable = 2130772054;
	public static int actionModeSplitBackground = 2130772052;
	public static int actionModeStyle = 2130772049;
	public static int actionOverflowButtonStyle = 2130772040;
	public static int actionSpinnerItemStyle = 2130772094;
	public static int activatedBackgroundIndicator = 2130772102;
	public static int activityChooserViewStyle = 2130772101;
	/**
	 * A shared prefix does not mean nearby values. background and backgroundSplit are 2130772033
	 * and 2130772034, but backgroundStacked is 2130772110, 76 further on.
	 */
	public static int background = 2130772033;
	public static int backgroundSplit = 2130772034;
	public static int backgroundStacked = 2130772110;
	public static int button = 2130772130;
	public static int buttonStyleSmall = 2130772056;
	public static int centered = 2130772006;
	public static int checked = 2130772129;
	public static int clipPadding = 2130772017;
	public static int customNavigationLayout = 2130772111;
	public static int defaultValue = 2130771998;
	public static int disableDependentsState = 2130771972;
	public static int displayOptions = 2130772105;
	public static int divider = 2130772036;
	public static int dividerPadding = 2130771995;
	public static int dividerVertical = 2130772087;
	public static int dropDownHintAppearance = 2130772103;
	public static int dropDownListViewStyle = 2130772091;
	public static int dropdownListPreferredItemHeight = 2130772093;
	public static int endRange = 2130771997;
	public static int expandActivityOverflowButtonDrawable = 2130772126;
	public static int fadeDelay = 2130772029;
	public static int fadeLength = 2130772030;
	public static int fades = 2130772028;
	public static int fillColor = 2130772010;
	public static int flingable = 2130771989;
	public static int footerColor = 2130772018;
	public static int footerIndicatorHeight = 2130772021;
	public static int footerIndicatorStyle = 2130772020;
	public static int footerIndicatorUnderlinePadding = 2130772022;
	public static int footerLineHeight = 2130772019;
	public static int footerPadding = 2130772023;
	public static int gapWidth = 2130772016;
	public static int headerBackground = 2130772120;
	public static int height = 2130772035;
	public static int homeAsUpIndicator = 2130772090;
	public static int homeLayout = 2130772112;
	public static int horizontalDivider = 2130772118;
	public static int icon = 2130772108;
	public static int iconifiedByDefault = 2130772127;
	public static int indeterminateProgressStyle = 2130772114;
	public static int initialActivityCount = 2130772125;
	public static int itemBackground = 2130772121;
	public static int itemIconDisabledAlpha = 2130772123;
	public static int itemPadding = 2130772116;
	public static int itemTextAppearance = 2130772117;
	public static int linePosition = 2130772024;
	public static int lineWidth = 2130772015;
	public static int listPopupWindowStyle = 2130772100;
	public static int listPreferredItemHeightSmall = 2130772081;
	public static int listPreferredItemPaddingLeft = 2130772082;
	public static int listPreferredItemPaddingRight = 2130772083;
	public static int logo = 2130772109;
	public static int maxValue = 2130771999;
	public static int navigationMode = 2130772104;
	public static int numberPickerDownButtonStyle = 2130771987;
	public static int numberPickerStyle = 2130771985;
	public static int numberPickerUpButtonStyle = 2130771986;
	public static int pageColor = 2130772011;
	public static int popupMenuStyle = 2130772092;
	public static int preserveIconSpacing = 2130772124;
	public static int progressBarPadding = 2130772115;
	public static int progressBarStyle = 2130772113;
	public static int queryHint = 2130772128;
	public static int radius = 2130772012;
	public static int searchAutoCompleteTextView = 2130772067;
	public static int searchDropdownBackground = 2130772068;
	public static int searchResultListItemHeight = 2130772078;
	public static int searchViewCloseIcon = 2130772069;
	public static int searchViewEditQuery = 2130772073;
	public static int searchViewEditQueryBackground = 2130772074;
	public static int searchViewGoIcon = 2130772070;
	public static int searchViewSearchIcon = 2130772071;
	public static int searchViewTextField = 2130772075;
	public static int searchViewTextFieldRight = 2130772076;
	public static int searchViewVoiceIcon = 2130772072;
	public static int selectableItemBackground = 2130772057;
	public static int selectedBold = 2130772025;
	public static int selectedColor = 2130772007;
	public static int selectionDivider = 2130771991;
	public static int selectionDividerHeight = 2130771992;
	public static int selectionDividersDistance = 2130771993;
	public static int showDividers = 2130771994;
	public static int snap = 2130772013;
	public static int solidColor = 2130771988;
	public static int spinnerDropDownItemStyle = 2130772066;
	public static int spinnerItemStyle = 2130772065;
	public static int startRange = 2130771996;
	public static int strokeColor = 2130772014;
	public static int strokeWidth = 2130772008;
	public static int subtitle = 2130772107;
	public static int subtitleTextStyle = 2130772032;
	/**
	 * summaryOn holds 2130771968, the lowest value in this table, and button at 2130772130 holds
	 * the highest. Each On entry shown here is one below its Off partner: summaryOn and summaryOff
	 * are 2130771968 and 2130771969, switchTextOn and switchTextOff are 2130771970 and 2130771971,
	 * and textOn and textOff are 2130771975 and 2130771976.
	 */
	public static int summaryOff = 2130771969;
	public static int summaryOn = 2130771968;
	public static int switchMaxHeight = 2130771982;
	public static int switchMinWidth = 2130771980;
	public static int switchPadding = 2130771981;
	public static int switchPreferenceStyle = 2130771984;
	/**
	 * The values 2130771970 to 2130771984 hold the switch, thumb, track and text entries
	 * interleaved with disableDependentsState at 2130771972. A prefix alone therefore does not
	 * mark a numeric range.
	 */
	public static int switchStyle = 2130771983;
	public static int switchTextAppearance = 2130771979;
	public static int switchTextOff = 2130771971;
	public static int switchTextOn = 2130771970;
	public static int textAppearanceLargePopupMenu = 2130772059;
	public static int textAppearanceListItemSmall = 2130772084;
	public static int textAppearanceSearchResultSubtitle = 2130772080;
	public static int textAppearanceSearchResultTitle = 2130772079;
	public static int textAppearanceSmall = 2130772061;
	public static int textAppearanceSmallPopupMenu = 2130772060;
	public static int textColorPrimary = 2130772062;
	public static int textColorPrimaryDisableOnly = 2130772063;
	public static int textColorPrimaryInverse = 2130772064;
	public static int textColorSearchUrl = 2130772077;
	public static int textOff = 2130771976;
	public static int textOn = 2130771975;
	public static int thumb = 2130771973;
	public static int thumbTextPaddingHorizontal = 2130771977;
	public static int thumbTextPaddingVertical = 2130771978;
	public static int title = 2130772106;
	public static int titlePadding = 2130772026;
	public static int titleTextStyle = 2130772031;
	public static int topPadding = 2130772027;
	public static int track = 2130771974;
	public static int unselectedColor = 2130772009;
	public static int verticalDivider = 2130772119;
	public static int virtualButtonPressedDrawable = 2130771990;
	/**
	 * The six vpi style entries fill 2130772000 to 2130772005, but their order does not match:
	 * vpiTabPageIndicatorStyle (2130772004) is listed before vpiTitlePageIndicatorStyle
	 * (2130772003).
	 */
	public static int vpiCirclePageIndicatorStyle = 2130772000;
	public static int vpiIconPageIndicatorStyle = 2130772001;
	public static int vpiLinePageIndicatorStyle = 2130772002;
	public static int vpiTabPageIndicatorStyle = 2130772004;
	public static int vpiTitlePageIndicatorStyle = 2130772003;
	public static int vpiUnderlinePageIndicatorStyle = 2130772005;
	/**
	 * The window entries are scattered. windowNoTitle through windowSplitActionBar sit at
	 * 2130772095 to 2130772099, while windowContentOverlay is 2130772058 and windowAnimationStyle
	 * is 2130772122.
	 */
	public static int windowActionBar = 2130772096;
	public static int windowActionBarOverlay = 2130772097;
	public static int windowActionModeOverlay = 2130772098;
	public static int windowAnimationStyle = 2130772122;
	public static int windowContentOverlay = 2130772058;
	public static int windowMinWidthMajor = 2130772085;
	public static int windowMinWidthMinor = 2130772086;
	public static int windowNoTitle = 2130772095;
	public static int windowSplitActionBar = 2130772099;

	/**
	 * The constructor takes no arguments and has an empty body. Because every field is static, an
	 * instance reaches nothing that the class name alone does not.
	 */
	public R$attr() {
	}
}
