package com.lanlefen;

public final class R {
    public static final class anim {
        public static int abc_fade_in = com.lanlefen.lanlefen.R.anim.abc_fade_in;
        public static int abc_fade_out = com.lanlefen.lanlefen.R.anim.abc_fade_out;
        public static int abc_grow_fade_in_from_bottom = com.lanlefen.lanlefen.R.anim.abc_grow_fade_in_from_bottom;
        public static int abc_popup_enter = com.lanlefen.lanlefen.R.anim.abc_popup_enter;
        public static int abc_popup_exit = com.lanlefen.lanlefen.R.anim.abc_popup_exit;
        public static int abc_shrink_fade_out_from_bottom = com.lanlefen.lanlefen.R.anim.abc_shrink_fade_out_from_bottom;
        public static int abc_slide_in_bottom = com.lanlefen.lanlefen.R.anim.abc_slide_in_bottom;
        public static int abc_slide_in_top = com.lanlefen.lanlefen.R.anim.abc_slide_in_top;
        public static int abc_slide_out_bottom = com.lanlefen.lanlefen.R.anim.abc_slide_out_bottom;
        public static int abc_slide_out_top = com.lanlefen.lanlefen.R.anim.abc_slide_out_top;
        public static int abc_tooltip_enter = com.lanlefen.lanlefen.R.anim.abc_tooltip_enter;
        public static int abc_tooltip_exit = com.lanlefen.lanlefen.R.anim.abc_tooltip_exit;
    }

    public static final class attr {
        public static int titleTextStyle = com.lanlefen.lanlefen.R.attr.titleTextStyle;
        public static int toolbarNavigationButtonStyle = com.lanlefen.lanlefen.R.attr.toolbarNavigationButtonStyle;
        public static int toolbarStyle = com.lanlefen.lanlefen.R.attr.toolbarStyle;
        public static int tooltipForegroundColor = com.lanlefen.lanlefen.R.attr.tooltipForegroundColor;
        public static int tooltipFrameBackground = com.lanlefen.lanlefen.R.attr.tooltipFrameBackground;
        public static int tooltipText = com.lanlefen.lanlefen.R.attr.tooltipText;
        public static int track = com.lanlefen.lanlefen.R.attr.track;
        public static int trackTint = com.lanlefen.lanlefen.R.attr.trackTint;
        public static int trackTintMode = com.lanlefen.lanlefen.R.attr.trackTintMode;
        public static int viewInflaterClass = com.lanlefen.lanlefen.R.attr.viewInflaterClass;
        public static int voiceIcon = com.lanlefen.lanlefen.R.attr.voiceIcon;
        public static int windowActionBar = com.lanlefen.lanlefen.R.attr.windowActionBar;
        public static int windowActionBarOverlay = com.lanlefen.lanlefen.R.attr.windowActionBarOverlay;
        public static int windowActionModeOverlay = com.lanlefen.lanlefen.R.attr.windowActionModeOverlay;
        public static int windowFixedHeightMajor = com.lanlefen.lanlefen.R.attr.windowFixedHeightMajor;
        public static int windowFixedHeightMinor = com.lanlefen.lanlefen.R.attr.windowFixedHeightMinor;
        public static int windowFixedWidthMajor = com.lanlefen.lanlefen.R.attr.windowFixedWidthMajor;
        public static int windowFixedWidthMinor = com.lanlefen.lanlefen.R.attr.windowFixedWidthMinor;
        public static int windowMinWidthMajor = com.lanlefen.lanlefen.R.attr.windowMinWidthMajor;
        public static int windowMinWidthMinor = com.lanlefen.lanlefen.R.attr.windowMinWidthMinor;
        public static int windowNoTitle = com.lanlefen.lanlefen.R.attr.windowNoTitle;
    }

    public static final class styleable {

        public static int AppCompatTheme_windowActionBar = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowActionBar;
        public static int AppCompatTheme_windowActionModeOverlay = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowActionModeOverlay;
        public static int AppCompatTheme_textAppearanceSmallPopupMenu = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceSmallPopupMenu;
        public static int AppCompatTheme_textAppearanceListItemSecondary = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceListItemSecondary;

        public static int AppCompatTheme_seekBarStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_seekBarStyle;
        public static int AppCompatTheme_windowActionBarOverlay = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowActionBarOverlay;

        public static int AppCompatTheme_toolbarStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_toolbarStyle;
        public static int AppCompatTheme_textAppearanceListItem = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceListItem;

        public static int AppCompatTheme_selectableItemBackground = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_selectableItemBackground;

        public static int AppCompatTheme_textColorSearchUrl = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textColorSearchUrl;

        public static int AppCompatTheme_viewInflaterClass = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_viewInflaterClass;

        public static int AppCompatTheme_ratingBarStyleIndicator = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_ratingBarStyleIndicator;
        public static int AppCompatTheme_windowMinWidthMinor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowMinWidthMinor;

        public static int AppCompatTheme_textAppearanceSearchResultSubtitle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceSearchResultSubtitle;

        public static int AppCompatTheme_textAppearanceLargePopupMenu = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceLargePopupMenu;

        public static int AppCompatTheme_spinnerDropDownItemStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_spinnerDropDownItemStyle;

        public static int AppCompatTheme_selectableItemBackgroundBorderless = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_selectableItemBackgroundBorderless;
        public static int AppCompatTheme_ratingBarStyleSmall = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_ratingBarStyleSmall;

        public static int AppCompatTheme_windowNoTitle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowNoTitle;

        public static int AppCompatTheme_toolbarNavigationButtonStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_toolbarNavigationButtonStyle;

        public static int AppCompatTheme_textAppearanceListItemSmall = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceListItemSmall;

        public static int AppCompatTheme_windowFixedHeightMajor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowFixedHeightMajor;

        public static int AppCompatTheme_windowMinWidthMajor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowMinWidthMajor;
        public static int AppCompatTheme_tooltipForegroundColor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_tooltipForegroundColor;

        public static int AppCompatTheme_spinnerStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_spinnerStyle;

        public static int AppCompatTheme_windowFixedWidthMinor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowFixedWidthMinor;

        public static int AppCompatTheme_textAppearancePopupMenuHeader = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearancePopupMenuHeader;

        public static int AppCompatTheme_searchViewStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_searchViewStyle;

        public static int AppCompatTheme_textAppearanceSearchResultTitle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textAppearanceSearchResultTitle;

        public static int AppCompatTheme_windowFixedWidthMajor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowFixedWidthMajor;

        public static int AppCompatTheme_textColorAlertDialogListItem = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_textColorAlertDialogListItem;

        public static int AppCompatTheme_windowFixedHeightMinor = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_windowFixedHeightMinor;

        public static int AppCompatTheme_tooltipFrameBackground = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_tooltipFrameBackground;

        public static int AppCompatTheme_switchStyle = com.lanlefen.lanlefen.R.styleable.AppCompatTheme_switchStyle;

        public static int[] ButtonBarLayout = com.lanlefen.lanlefen.R.styleable.ButtonBarLayout;
        public static int ButtonBarLayout_allowStacking = com.lanlefen.lanlefen.R.styleable.ButtonBarLayout_allowStacking;
        public static int[] ColorStateListItem = com.lanlefen.lanlefen.R.styleable.ColorStateListItem;
        public static int ColorStateListItem_android_alpha = com.lanlefen.lanlefen.R.styleable.ColorStateListItem_android_alpha;
        public static int ColorStateListItem_android_color = com.lanlefen.lanlefen.R.styleable.ColorStateListItem_android_color;
        public static int ColorStateListItem_alpha = com.lanlefen.lanlefen.R.styleable.ColorStateListItem_alpha;
        public static int[] CompoundButton = com.lanlefen.lanlefen.R.styleable.CompoundButton;
        public static int CompoundButton_android_button = com.lanlefen.lanlefen.R.styleable.CompoundButton_android_button;
        public static int CompoundButton_buttonTint = com.lanlefen.lanlefen.R.styleable.CompoundButton_buttonTint;
        public static int CompoundButton_buttonTintMode = com.lanlefen.lanlefen.R.styleable.CompoundButton_buttonTintMode;
        public static int[] CoordinatorLayout = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout;
        public static int CoordinatorLayout_keylines = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_keylines;
        public static int CoordinatorLayout_statusBarBackground = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_statusBarBackground;
        public static int[] CoordinatorLayout_Layout = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout;
        public static int CoordinatorLayout_Layout_android_layout_gravity = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_android_layout_gravity;
        public static int CoordinatorLayout_Layout_layout_anchor = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_layout_anchor;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_layout_anchorGravity;
        public static int CoordinatorLayout_Layout_layout_behavior = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_layout_behavior;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
        public static int CoordinatorLayout_Layout_layout_insetEdge = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_layout_insetEdge;
        public static int CoordinatorLayout_Layout_layout_keyline = com.lanlefen.lanlefen.R.styleable.CoordinatorLayout_Layout_layout_keyline;
        public static int[] DrawerArrowToggle = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle;
        public static int DrawerArrowToggle_arrowHeadLength = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_arrowHeadLength;
        public static int DrawerArrowToggle_arrowShaftLength = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_arrowShaftLength;
        public static int DrawerArrowToggle_barLength = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_barLength;
        public static int DrawerArrowToggle_color = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_color;
        public static int DrawerArrowToggle_drawableSize = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_drawableSize;
        public static int DrawerArrowToggle_gapBetweenBars = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_gapBetweenBars;
        public static int DrawerArrowToggle_spinBars = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_spinBars;
        public static int DrawerArrowToggle_thickness = com.lanlefen.lanlefen.R.styleable.DrawerArrowToggle_thickness;
        public static int[] FontFamily = com.lanlefen.lanlefen.R.styleable.FontFamily;
        public static int FontFamily_fontProviderAuthority = com.lanlefen.lanlefen.R.styleable.FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = com.lanlefen.lanlefen.R.styleable.FontFamily_fontProviderCerts;
        public static int FontFamily_fontProviderFetchStrategy = com.lanlefen.lanlefen.R.styleable.FontFamily_fontProviderFetchStrategy;
        public static int FontFamily_fontProviderFetchTimeout = com.lanlefen.lanlefen.R.styleable.FontFamily_fontProviderFetchTimeout;
        public static int FontFamily_fontProviderPackage = com.lanlefen.lanlefen.R.styleable.FontFamily_fontProviderPackage;
        public static int FontFamily_fontProviderQuery = com.lanlefen.lanlefen.R.styleable.FontFamily_fontProviderQuery;
        public static int[] FontFamilyFont = com.lanlefen.lanlefen.R.styleable.FontFamilyFont;
        public static int FontFamilyFont_android_font = com.lanlefen.lanlefen.R.styleable.FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = com.lanlefen.lanlefen.R.styleable.FontFamilyFont_android_fontStyle;
        public static int FontFamilyFont_android_fontWeight = com.lanlefen.lanlefen.R.styleable.FontFamilyFont_android_fontWeight;
        public static int FontFamilyFont_font = com.lanlefen.lanlefen.R.styleable.FontFamilyFont_font;
        public static int FontFamilyFont_fontStyle = com.lanlefen.lanlefen.R.styleable.FontFamilyFont_fontStyle;
        public static int FontFamilyFont_fontWeight = com.lanlefen.lanlefen.R.styleable.FontFamilyFont_fontWeight;
        public static int[] LinearLayoutCompat = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat;
        public static int LinearLayoutCompat_android_gravity = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_android_gravity;
        public static int LinearLayoutCompat_android_orientation = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_android_orientation;
        public static int LinearLayoutCompat_android_baselineAligned = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_android_baselineAligned;
        public static int LinearLayoutCompat_android_weightSum = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_android_weightSum;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;
        public static int LinearLayoutCompat_divider = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_divider;
        public static int LinearLayoutCompat_dividerPadding = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_dividerPadding;
        public static int LinearLayoutCompat_measureWithLargestChild = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_measureWithLargestChild;
        public static int LinearLayoutCompat_showDividers = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_showDividers;
        public static int[] LinearLayoutCompat_Layout = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_Layout;
        public static int LinearLayoutCompat_Layout_android_layout_gravity = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_Layout_android_layout_gravity;
        public static int LinearLayoutCompat_Layout_android_layout_width = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_Layout_android_layout_width;
        public static int LinearLayoutCompat_Layout_android_layout_height = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_Layout_android_layout_height;
        public static int LinearLayoutCompat_Layout_android_layout_weight = com.lanlefen.lanlefen.R.styleable.LinearLayoutCompat_Layout_android_layout_weight;
        public static int[] ListPopupWindow = com.lanlefen.lanlefen.R.styleable.ListPopupWindow;
        public static int ListPopupWindow_android_dropDownHorizontalOffset = com.lanlefen.lanlefen.R.styleable.ListPopupWindow_android_dropDownHorizontalOffset;
        public static int ListPopupWindow_android_dropDownVerticalOffset = com.lanlefen.lanlefen.R.styleable.ListPopupWindow_android_dropDownVerticalOffset;
        public static int[] MenuGroup = com.lanlefen.lanlefen.R.styleable.MenuGroup;
        public static int MenuGroup_android_enabled = com.lanlefen.lanlefen.R.styleable.MenuGroup_android_enabled;
        public static int MenuGroup_android_visible = com.lanlefen.lanlefen.R.styleable.MenuGroup_android_visible;
        public static int MenuGroup_android_menuCategory = com.lanlefen.lanlefen.R.styleable.MenuGroup_android_menuCategory;
        public static int MenuGroup_android_orderInCategory = com.lanlefen.lanlefen.R.styleable.MenuGroup_android_orderInCategory;
        public static int MenuGroup_android_checkableBehavior = com.lanlefen.lanlefen.R.styleable.MenuGroup_android_checkableBehavior;
        public static int MenuGroup_android_id = com.lanlefen.lanlefen.R.styleable.MenuGroup_android_id;
        public static int[] MenuItem = com.lanlefen.lanlefen.R.styleable.MenuItem;
        public static int MenuItem_android_icon = com.lanlefen.lanlefen.R.styleable.MenuItem_android_icon;
        public static int MenuItem_android_enabled = com.lanlefen.lanlefen.R.styleable.MenuItem_android_enabled;
        public static int MenuItem_android_visible = com.lanlefen.lanlefen.R.styleable.MenuItem_android_visible;
        public static int MenuItem_android_id = com.lanlefen.lanlefen.R.styleable.MenuItem_android_id;
        public static int MenuItem_android_menuCategory = com.lanlefen.lanlefen.R.styleable.MenuItem_android_menuCategory;
        public static int MenuItem_android_orderInCategory = com.lanlefen.lanlefen.R.styleable.MenuItem_android_orderInCategory;
        public static int MenuItem_android_title = com.lanlefen.lanlefen.R.styleable.MenuItem_android_title;
        public static int MenuItem_android_titleCondensed = com.lanlefen.lanlefen.R.styleable.MenuItem_android_titleCondensed;
        public static int MenuItem_android_alphabeticShortcut = com.lanlefen.lanlefen.R.styleable.MenuItem_android_alphabeticShortcut;
        public static int MenuItem_android_numericShortcut = com.lanlefen.lanlefen.R.styleable.MenuItem_android_numericShortcut;
        public static int MenuItem_android_checkable = com.lanlefen.lanlefen.R.styleable.MenuItem_android_checkable;
        public static int MenuItem_android_checked = com.lanlefen.lanlefen.R.styleable.MenuItem_android_checked;
        public static int MenuItem_android_onClick = com.lanlefen.lanlefen.R.styleable.MenuItem_android_onClick;
        public static int MenuItem_actionLayout = com.lanlefen.lanlefen.R.styleable.MenuItem_actionLayout;
        public static int MenuItem_actionProviderClass = com.lanlefen.lanlefen.R.styleable.MenuItem_actionProviderClass;
        public static int MenuItem_actionViewClass = com.lanlefen.lanlefen.R.styleable.MenuItem_actionViewClass;
        public static int MenuItem_alphabeticModifiers = com.lanlefen.lanlefen.R.styleable.MenuItem_alphabeticModifiers;
        public static int MenuItem_numericModifiers = com.lanlefen.lanlefen.R.styleable.MenuItem_numericModifiers;
        public static int MenuItem_showAsAction = com.lanlefen.lanlefen.R.styleable.MenuItem_showAsAction;
        public static int MenuItem_contentDescription = com.lanlefen.lanlefen.R.styleable.MenuItem_contentDescription;
        public static int MenuItem_tooltipText = com.lanlefen.lanlefen.R.styleable.MenuItem_tooltipText;
        public static int MenuItem_iconTint = com.lanlefen.lanlefen.R.styleable.MenuItem_iconTint;
        public static int MenuItem_iconTintMode = com.lanlefen.lanlefen.R.styleable.MenuItem_iconTintMode;
        public static int[] MenuView = com.lanlefen.lanlefen.R.styleable.MenuView;
        public static int MenuView_android_windowAnimationStyle = com.lanlefen.lanlefen.R.styleable.MenuView_android_windowAnimationStyle;
        public static int MenuView_android_itemTextAppearance = com.lanlefen.lanlefen.R.styleable.MenuView_android_itemTextAppearance;
        public static int MenuView_android_horizontalDivider = com.lanlefen.lanlefen.R.styleable.MenuView_android_horizontalDivider;
        public static int MenuView_android_verticalDivider = com.lanlefen.lanlefen.R.styleable.MenuView_android_verticalDivider;
        public static int MenuView_android_headerBackground = com.lanlefen.lanlefen.R.styleable.MenuView_android_headerBackground;
        public static int MenuView_android_itemBackground = com.lanlefen.lanlefen.R.styleable.MenuView_android_itemBackground;
        public static int MenuView_android_itemIconDisabledAlpha = com.lanlefen.lanlefen.R.styleable.MenuView_android_itemIconDisabledAlpha;
        public static int MenuView_preserveIconSpacing = com.lanlefen.lanlefen.R.styleable.MenuView_preserveIconSpacing;
        public static int MenuView_subMenuArrow = com.lanlefen.lanlefen.R.styleable.MenuView_subMenuArrow;
        public static int[] PopupWindow = com.lanlefen.lanlefen.R.styleable.PopupWindow;
        public static int PopupWindow_overlapAnchor = com.lanlefen.lanlefen.R.styleable.PopupWindow_overlapAnchor;
        public static int PopupWindow_android_popupBackground = com.lanlefen.lanlefen.R.styleable.PopupWindow_android_popupBackground;
        public static int PopupWindow_android_popupAnimationStyle = com.lanlefen.lanlefen.R.styleable.PopupWindow_android_popupAnimationStyle;
        public static int[] PopupWindowBackgroundState = com.lanlefen.lanlefen.R.styleable.PopupWindowBackgroundState;
        public static int PopupWindowBackgroundState_state_above_anchor = com.lanlefen.lanlefen.R.styleable.PopupWindowBackgroundState_state_above_anchor;
        public static int[] RecycleListView = com.lanlefen.lanlefen.R.styleable.RecycleListView;
        public static int RecycleListView_paddingBottomNoButtons = com.lanlefen.lanlefen.R.styleable.RecycleListView_paddingBottomNoButtons;
        public static int RecycleListView_paddingTopNoTitle = com.lanlefen.lanlefen.R.styleable.RecycleListView_paddingTopNoTitle;
        public static int[] SearchView = com.lanlefen.lanlefen.R.styleable.SearchView;
        public static int SearchView_android_focusable = com.lanlefen.lanlefen.R.styleable.SearchView_android_focusable;
        public static int SearchView_android_maxWidth = com.lanlefen.lanlefen.R.styleable.SearchView_android_maxWidth;
        public static int SearchView_android_inputType = com.lanlefen.lanlefen.R.styleable.SearchView_android_inputType;
        public static int SearchView_android_imeOptions = com.lanlefen.lanlefen.R.styleable.SearchView_android_imeOptions;
        public static int SearchView_closeIcon = com.lanlefen.lanlefen.R.styleable.SearchView_closeIcon;
        public static int SearchView_commitIcon = com.lanlefen.lanlefen.R.styleable.SearchView_commitIcon;
        public static int SearchView_defaultQueryHint = com.lanlefen.lanlefen.R.styleable.SearchView_defaultQueryHint;
        public static int SearchView_goIcon = com.lanlefen.lanlefen.R.styleable.SearchView_goIcon;
        public static int SearchView_iconifiedByDefault = com.lanlefen.lanlefen.R.styleable.SearchView_iconifiedByDefault;
        public static int SearchView_layout = com.lanlefen.lanlefen.R.styleable.SearchView_layout;
        public static int SearchView_queryBackground = com.lanlefen.lanlefen.R.styleable.SearchView_queryBackground;
        public static int SearchView_queryHint = com.lanlefen.lanlefen.R.styleable.SearchView_queryHint;
        public static int SearchView_searchHintIcon = com.lanlefen.lanlefen.R.styleable.SearchView_searchHintIcon;
        public static int SearchView_searchIcon = com.lanlefen.lanlefen.R.styleable.SearchView_searchIcon;
        public static int SearchView_submitBackground = com.lanlefen.lanlefen.R.styleable.SearchView_submitBackground;
        public static int SearchView_suggestionRowLayout = com.lanlefen.lanlefen.R.styleable.SearchView_suggestionRowLayout;
        public static int SearchView_voiceIcon = com.lanlefen.lanlefen.R.styleable.SearchView_voiceIcon;
        public static int[] Spinner = com.lanlefen.lanlefen.R.styleable.Spinner;
        public static int Spinner_android_entries = com.lanlefen.lanlefen.R.styleable.Spinner_android_entries;
        public static int Spinner_android_prompt = com.lanlefen.lanlefen.R.styleable.Spinner_android_prompt;
        public static int Spinner_android_dropDownWidth = com.lanlefen.lanlefen.R.styleable.Spinner_android_dropDownWidth;
        public static int Spinner_android_popupBackground = com.lanlefen.lanlefen.R.styleable.Spinner_android_popupBackground;
        public static int Spinner_popupTheme = com.lanlefen.lanlefen.R.styleable.Spinner_popupTheme;
        public static int[] SwitchCompat = com.lanlefen.lanlefen.R.styleable.SwitchCompat;
        public static int SwitchCompat_android_textOn = com.lanlefen.lanlefen.R.styleable.SwitchCompat_android_textOn;
        public static int SwitchCompat_android_textOff = com.lanlefen.lanlefen.R.styleable.SwitchCompat_android_textOff;
        public static int SwitchCompat_android_thumb = com.lanlefen.lanlefen.R.styleable.SwitchCompat_android_thumb;
        public static int SwitchCompat_showText = com.lanlefen.lanlefen.R.styleable.SwitchCompat_showText;
        public static int SwitchCompat_splitTrack = com.lanlefen.lanlefen.R.styleable.SwitchCompat_splitTrack;
        public static int SwitchCompat_switchMinWidth = com.lanlefen.lanlefen.R.styleable.SwitchCompat_switchMinWidth;
    }
}
