package com.drarario.apu.mobile.app_widget.xm_app_widget;

/** The xm_app_widget plugin's resources, pinned in res/values/public.xml with these ids. */
public final class R {
    public static final class color {
        public static final int primary_color = 0x7f060131;
    }

    public static final class id {
        public static final int tabBar = 0x7f0a0342;
        public static final int recyclerView = 0x7f0a0343;
        public static final int tab_title = 0x7f0a0344;
        public static final int tab_line = 0x7f0a0345;
    }

    public static final class layout {
        public static final int layout_home = 0x7f0d018f;
        public static final int layout_tab = 0x7f0d0190;
    }
}
