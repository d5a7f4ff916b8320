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

}
