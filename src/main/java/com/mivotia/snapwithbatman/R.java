package com.mivotia.snapwithbatman;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int arkhamasylumlabel=0x7f020000;
        public static final int back=0x7f020001;
        public static final int batman=0x7f020002;
        public static final int batmanadventures=0x7f020003;
        public static final int batmanadventureslabel=0x7f020004;
        public static final int batmanarkhamasylum=0x7f020005;
        public static final int batmanbeyond=0x7f020006;
        public static final int batmanbeyondlabel=0x7f020007;
        public static final int batmanlabel=0x7f020008;
        public static final int camera=0x7f020009;
        public static final int catwoman=0x7f02000a;
        public static final int catwomanlabel=0x7f02000b;
        public static final int choose=0x7f02000c;
        public static final int custom_details_button_blue=0x7f02000d;
        public static final int custom_details_button_green=0x7f02000e;
        public static final int custom_details_button_red=0x7f02000f;
        public static final int focus=0x7f020010;
        public static final int frontback=0x7f020011;
        public static final int gallery=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int joker=0x7f020014;
        public static final int jokerlabel=0x7f020015;
        public static final int marklabel=0x7f020016;
        public static final int more=0x7f020017;
        public static final int robin=0x7f020018;
        public static final int robinlabel=0x7f020019;
        public static final int take=0x7f02001a;
    }
    public static final class id {
        public static final int action_settings=0x7f08001d;
        public static final int adView=0x7f08000a;
        public static final int amalan=0x7f080006;
        public static final int amalan8=0x7f08001b;
        public static final int button1=0x7f080009;
        public static final int button2=0x7f08000c;
        public static final int button3=0x7f08000e;
        public static final int button4=0x7f080010;
        public static final int button5=0x7f080012;
        public static final int button6=0x7f080014;
        public static final int button7=0x7f080016;
        public static final int button8=0x7f080018;
        public static final int camerabtn=0x7f080019;
        public static final int camerapreview2=0x7f080000;
        public static final int focus=0x7f080004;
        public static final int gallerybtn=0x7f08001a;
        public static final int gridView1=0x7f080005;
        public static final int imageView1=0x7f080002;
        public static final int imageView2=0x7f08000b;
        public static final int imageView3=0x7f08000d;
        public static final int imageView4=0x7f08000f;
        public static final int imageView5=0x7f080011;
        public static final int imageView6=0x7f080013;
        public static final int imageView7=0x7f080015;
        public static final int imageView8=0x7f080017;
        public static final int linearLayout1=0x7f080008;
        public static final int mergecam=0x7f080001;
        public static final int mergegallery=0x7f080003;
        public static final int scrollView1=0x7f080007;
        public static final int webkit=0x7f08001c;
    }
    public static final class layout {
        public static final int camera=0x7f030000;
        public static final int galery=0x7f030001;
        public static final int listofbatman=0x7f030002;
        public static final int main=0x7f030003;
        public static final int more=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
