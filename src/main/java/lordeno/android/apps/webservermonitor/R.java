package lordeno.android.apps.webservermonitor;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int _bg=0x7f020000;
        public static final int add=0x7f020001;
        public static final int app_bg=0x7f020002;
        public static final int back=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int delete=0x7f020005;
        public static final int edit=0x7f020006;
        public static final int header_menu_button=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int icon_server=0x7f020009;
        public static final int refresh=0x7f02000a;
        public static final int rounded_green_box=0x7f02000b;
        public static final int rounded_red_box=0x7f02000c;
        public static final int rounded_selected_box=0x7f02000d;
        public static final int satellite=0x7f02000e;
    }
    public static final class id {
        public static final int MainActivity_Banner=0x7f070010;
        public static final int addnewserver_buttonCancel=0x7f070008;
        public static final int addnewserver_buttonSave=0x7f070007;
        public static final int addnewserver_editTextName=0x7f070004;
        public static final int addnewserver_editTextURL=0x7f070006;
        public static final int addnewserver_header_relativeLayout=0x7f070000;
        public static final int addnewserver_imageView_logo=0x7f070001;
        public static final int addnewserver_textView1=0x7f070003;
        public static final int addnewserver_textView2=0x7f070005;
        public static final int addnewserver_textView_title=0x7f070002;
        public static final int addserver_textView_info=0x7f070009;
        public static final int imageView=0x7f070012;
        public static final int main_RelativeLayout=0x7f07000a;
        public static final int main_gridViewServers=0x7f07000f;
        public static final int main_header_relativeLayout=0x7f07000b;
        public static final int main_imageView_addserver=0x7f07000d;
        public static final int main_imageView_satellite=0x7f07000c;
        public static final int main_textView_title=0x7f07000e;
        public static final int menuabout=0x7f07002e;
        public static final int menuexit=0x7f07002f;
        public static final int menumoreapps=0x7f07002d;
        public static final int relativeLayout=0x7f07001a;
        public static final int scrollView2=0x7f070017;
        public static final int server_grid_view_item_textViewCPU=0x7f070014;
        public static final int server_grid_view_item_textViewName=0x7f070013;
        public static final int server_grid_view_layout=0x7f070011;
        public static final int textView=0x7f07001d;
        public static final int textView100=0x7f07001b;
        public static final int textView102=0x7f07001f;
        public static final int textView4=0x7f070021;
        public static final int textView500=0x7f070023;
        public static final int textView6=0x7f070025;
        public static final int textView8=0x7f070027;
        public static final int viewServer_textView_title=0x7f070016;
        public static final int viewserveR_textView_cpuload=0x7f07001c;
        public static final int viewserver_header_relativeLayout=0x7f070015;
        public static final int viewserver_imageViewBack=0x7f070019;
        public static final int viewserver_imageViewDelete=0x7f07002b;
        public static final int viewserver_imageViewEdit=0x7f070029;
        public static final int viewserver_textViewBack=0x7f070018;
        public static final int viewserver_textViewDelete=0x7f07002c;
        public static final int viewserver_textViewEdit=0x7f07002a;
        public static final int viewserver_textView_harddisks=0x7f070028;
        public static final int viewserver_textView_hardware=0x7f070026;
        public static final int viewserver_textView_networksendreceive=0x7f070024;
        public static final int viewserver_textView_ramusage=0x7f07001e;
        public static final int viewserver_textView_ramusefree=0x7f070020;
        public static final int viewserver_textView_uptime=0x7f070022;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f040000;
    }
    public static final class layout {
        public static final int add_new_server=0x7f030000;
        public static final int main=0x7f030001;
        public static final int servers_list_view_item=0x7f030002;
        public static final int view_server=0x7f030003;
    }
    public static final class menu {
        public static final int main_menu=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
