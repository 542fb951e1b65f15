package ec.mil.fae.chasqui.movil;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230895;
        public static int ic_launcher_foreground = 2131230896;
        public static int ic_stat_chasqui = 2131230906;
        public static int splash = 2131230982;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class color {
        public static int color_notificacion = 2131099699;
        public static int ic_launcher_background = 2131099759;

        private color() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int custom_url_scheme = 2131820612;
        public static int package_name = 2131820814;
        public static int title_activity_main = 2131820838;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int AppTheme_NoActionBar = 2131886093;
        public static int AppTheme_NoActionBarLaunch = 2131886094;

        private style() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492893;

        private layout() {
        }
    }

    public static final class xml {
        public static int config = 2132017152;
        public static int file_opener_paths = 2132017153;
        public static int file_paths = 2132017154;
        public static int sin_copias = 2132017160;

        private xml() {
        }
    }

    public static final class raw {
        public static int keep = 2131755009;

        private raw() {
        }
    }
}
