package com.welvadex.mtmapp;

public final class R {
  private R() {}

  public static final class anim {
    public static final int moveup = 2130903069;

    public static final int slide_in_left = 2130903073;

    public static final int slide_in_right = 2130903074;

    public static final int slide_out_left = 2130903075;

    public static final int slide_out_right = 2130903076;

    private anim() {}
  }

  public static final class attr {
    public static final int cpv_animAutostart = 2130903356;

    public static final int cpv_animDuration = 2130903357;

    public static final int cpv_animSteps = 2130903358;

    public static final int cpv_animSwoopDuration = 2130903359;

    public static final int cpv_animSyncDuration = 2130903360;

    public static final int cpv_color = 2130903361;

    public static final int cpv_indeterminate = 2130903362;

    public static final int cpv_maxProgress = 2130903363;

    public static final int cpv_progress = 2130903364;

    public static final int cpv_startAngle = 2130903365;

    public static final int cpv_thickness = 2130903366;

    public static final int customFont = 2130903375;

    public static final int drawableBottomCompat = 2130903407;

    public static final int drawableLeftCompat = 2130903409;

    public static final int drawableRightCompat = 2130903410;

    public static final int drawableTopCompat = 2130903415;

    public static final int posX = 2130903869;

    public static final int posY = 2130903870;

    private attr() {}
  }

  public static final class bool {
    public static final int cpv_default_anim_autostart = 2130968578;

    public static final int cpv_default_is_indeterminate = 2130968579;

    private bool() {}
  }

  public static final class color {
    public static final int black = 2131034145;

    public static final int blue = 2131034146;

    public static final int cpv_default_color = 2131034171;

    public static final int darklightred = 2131034172;

    public static final int darkred = 2131034173;

    public static final int deepBlue = 2131034174;

    public static final int greenBtnColor = 2131034221;

    public static final int grey = 2131034222;

    public static final int hintColor = 2131034225;

    public static final int ic_mtm_launcher_background = 2131034226;

    public static final int lightBlue = 2131034227;

    public static final int lightText = 2131034228;

    public static final int lightblack = 2131034229;

    public static final int purple_200 = 2131034713;

    public static final int purple_500 = 2131034714;

    public static final int purple_700 = 2131034715;

    public static final int red = 2131034717;

    public static final int searchBarColor = 2131034720;

    public static final int smokyWhite = 2131034725;

    public static final int teal_200 = 2131034732;

    public static final int teal_700 = 2131034733;

    public static final int textBlue = 2131034737;

    public static final int white = 2131034740;

    private color() {}
  }

  public static final class dimen {
    public static final int btn_loginfont = 2131100491;

    public static final int cpv_default_thickness = 2131100503;

    public static final int editext_spacing2 = 2131100556;

    public static final int edittext_spacing = 2131100557;

    public static final int frameheight = 2131100561;

    public static final int horizontal_padding = 2131100569;

    public static final int icon_topmargin = 2131100570;

    public static final int iconsize = 2131100571;

    public static final int largefont = 2131100575;

    public static final int regularfont = 2131100984;

    public static final int relative_withframe = 2131100985;

    public static final int relativemargintop = 2131100986;

    public static final int search_height = 2131100987;

    public static final int search_horizontal = 2131100988;

    public static final int search_verical = 2131100989;

    public static final int searchfont = 2131100990;

    public static final int spacing = 2131100991;

    public static final int toolbar_height = 2131101005;

    public static final int tv_welcomemargintop = 2131101014;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bluebtn_shape = 2131165272;

    public static final int cover = 2131165300;

    public static final int cover2 = 2131165301;

    public static final int coverlogo = 2131165302;

    public static final int custom_app_bar_background = 2131165303;

    public static final int dashboard_card_background = 2131165304;

    public static final int gradient_color = 2131165312;

    public static final int ic_arrow = 2131165313;

    public static final int ic_arrow_back_white = 2131165314;

    public static final int ic_arrow_forward = 2131165315;

    public static final int ic_call = 2131165316;

    public static final int ic_launcher_background = 2131165319;

    public static final int ic_launcher_foreground = 2131165320;

    public static final int ic_logo_msmall = 2131165321;

    public static final int ic_logofix = 2131165322;

    public static final int ic_logom = 2131165323;

    public static final int ic_logout = 2131165324;

    public static final int ic_logout_white = 2131165325;

    public static final int ic_mtm_launcher_foreground = 2131165329;

    public static final int ic_outline_lock = 2131165334;

    public static final int ic_search = 2131165335;

    public static final int ic_user = 2131165336;

    public static final int ic_white_user = 2131165337;

    public static final int loading_circle = 2131165338;

    public static final int login_cardshape = 2131165339;

    public static final int mtm_logo = 2131165358;

    public static final int proimg = 2131165382;

    public static final int redbtn_shape = 2131165383;

    public static final int search_bar_background = 2131165384;

    public static final int search_shape = 2131165385;

    public static final int single_shape = 2131165386;

    public static final int vessel_icon1 = 2131165391;

    public static final int vessel_icon2 = 2131165392;

    public static final int vesset_icon = 2131165393;

    private drawable() {}
  }

  public static final class font {
    public static final int lato_black = 2131230720;

    public static final int lato_blackitalic = 2131230721;

    public static final int lato_bold = 2131230722;

    public static final int lato_bolditalic = 2131230723;

    public static final int lato_italic = 2131230724;

    public static final int lato_light = 2131230725;

    public static final int lato_lightitalic = 2131230726;

    public static final int lato_regular = 2131230727;

    public static final int lato_thin = 2131230728;

    public static final int lato_thinitalic = 2131230729;

    private font() {}
  }

  public static final class id {
    public static final int app_bar_layout = 2131296338;

    public static final int btn_fm_call = 2131296357;

    public static final int btn_forget = 2131296358;

    public static final int btn_hideandshow = 2131296359;

    public static final int btn_login = 2131296360;

    public static final int btn_logout1 = 2131296361;

    public static final int btn_ms_call = 2131296362;

    public static final int btn_techsup_call = 2131296363;

    public static final int card1 = 2131296368;

    public static final int card2 = 2131296369;

    public static final int click_map = 2131296389;

    public static final int collapsedlayout = 2131296395;

    public static final int collapsedlayoutt = 2131296396;

    public static final int detail_backbtn = 2131296425;

    public static final int devider = 2131296426;

    public static final int devider2 = 2131296427;

    public static final int devider3 = 2131296428;

    public static final int edt_search = 2131296455;

    public static final int edt_socond_search = 2131296456;

    public static final int googlemap = 2131296489;

    public static final int guideline2 = 2131296496;

    public static final int guideline3 = 2131296497;

    public static final int guideline4 = 2131296498;

    public static final int guideline5 = 2131296499;

    public static final int guideline6 = 2131296500;

    public static final int home_logout = 2131296505;

    public static final int imageView = 2131296516;

    public static final int img_arrow = 2131296517;

    public static final int img_large = 2131296518;

    public static final int img_small = 2131296519;

    public static final int ivProgressBarTwo = 2131296531;

    public static final int label_layout = 2131296534;

    public static final int layout1 = 2131296537;

    public static final int layout6 = 2131296538;

    public static final int layout_actual_consumption = 2131296539;

    public static final int layout_actual_speed = 2131296540;

    public static final int layout_agent = 2131296541;

    public static final int layout_captain = 2131296542;

    public static final int layout_captain_email = 2131296543;

    public static final int layout_cargo = 2131296544;

    public static final int layout_cargo_weight = 2131296545;

    public static final int layout_charter_consumption = 2131296546;

    public static final int layout_charter_speed = 2131296547;

    public static final int layout_chifeng = 2131296548;

    public static final int layout_crew = 2131296549;

    public static final int layout_displacement = 2131296550;

    public static final int layout_fleet = 2131296551;

    public static final int layout_lat_lon = 2131296552;

    public static final int layout_location = 2131296553;

    public static final int layout_location_desc = 2131296554;

    public static final int layout_locations_extra = 2131296555;

    public static final int layout_manager = 2131296556;

    public static final int layout_marin_call = 2131296557;

    public static final int layout_marine = 2131296558;

    public static final int layout_report_date = 2131296559;

    public static final int layout_report_time = 2131296560;

    public static final int layout_reporttype = 2131296561;

    public static final int layout_rob = 2131296562;

    public static final int layout_streming_post = 2131296563;

    public static final int layout_technical = 2131296564;

    public static final int layout_vessel_contact = 2131296565;

    public static final int layout_vessel_extra = 2131296566;

    public static final int layout_voyega_condition = 2131296567;

    public static final int linearLayout2 = 2131296575;

    public static final int linear_label1 = 2131296576;

    public static final int linear_label2 = 2131296577;

    public static final int linear_label3 = 2131296578;

    public static final int llProgress = 2131296581;

    public static final int locationsextra_recycler = 2131296582;

    public static final int login_pass = 2131296583;

    public static final int login_user = 2131296584;

    public static final int map = 2131296585;

    public static final int no_record_found = 2131296655;

    public static final int pulldownrefresh = 2131296684;

    public static final int refresh_down = 2131296688;

    public static final int rob_recycler = 2131296694;

    public static final int shipdelaitsRV = 2131296723;

    public static final int textView = 2131296786;

    public static final int textView2 = 2131296787;

    public static final int textView5 = 2131296788;

    public static final int textView6 = 2131296789;

    public static final int textlayou1 = 2131296799;

    public static final int textlayout2 = 2131296800;

    public static final int toolbar = 2131296806;

    public static final int tv_actual_consumption = 2131296818;

    public static final int tv_actual_speed = 2131296819;

    public static final int tv_arrival_country = 2131296820;

    public static final int tv_arrival_port = 2131296821;

    public static final int tv_captain_email = 2131296822;

    public static final int tv_captain_name = 2131296823;

    public static final int tv_cargo_desc = 2131296824;

    public static final int tv_cargo_weight = 2131296825;

    public static final int tv_charter_consumption = 2131296826;

    public static final int tv_charter_speed = 2131296827;

    public static final int tv_chiefeng_name = 2131296828;

    public static final int tv_contact_agent = 2131296829;

    public static final int tv_cosp_date_time = 2131296830;

    public static final int tv_depar_port = 2131296831;

    public static final int tv_departure_country = 2131296832;

    public static final int tv_departurepot = 2131296833;

    public static final int tv_displacement = 2131296834;

    public static final int tv_eta_date_time = 2131296835;

    public static final int tv_fleet_manager = 2131296836;

    public static final int tv_fleetmanager_no = 2131296837;

    public static final int tv_fuel_name = 2131296838;

    public static final int tv_heading = 2131296839;

    public static final int tv_label_name = 2131296840;

    public static final int tv_lati_longi = 2131296841;

    public static final int tv_loaction_desc = 2131296842;

    public static final int tv_marine_name = 2131296843;

    public static final int tv_marine_no = 2131296844;

    public static final int tv_nextport_agent = 2131296845;

    public static final int tv_report_date = 2131296846;

    public static final int tv_report_time = 2131296847;

    public static final int tv_report_type = 2131296848;

    public static final int tv_roblist = 2131296849;

    public static final int tv_ship_name = 2131296850;

    public static final int tv_steaming_port = 2131296851;

    public static final int tv_tam_heading = 2131296852;

    public static final int tv_tanker = 2131296853;

    public static final int tv_technical_no = 2131296854;

    public static final int tv_technical_suptd = 2131296855;

    public static final int tv_version = 2131296856;

    public static final int tv_vessel_contact = 2131296857;

    public static final int tv_vessel_crew = 2131296858;

    public static final int tv_vessel_delails = 2131296859;

    public static final int tv_vessel_location = 2131296860;

    public static final int tv_vessel_name = 2131296861;

    public static final int tv_voyega_condition = 2131296862;

    public static final int tv_voyoge_status = 2131296863;

    public static final int vessels_recycler = 2131296870;

    public static final int view = 2131296871;

    public static final int wel_title = 2131296879;

    private id() {}
  }

  public static final class integer {
    public static final int anim_duration_long = 2131361794;

    public static final int anim_duration_medium = 2131361795;

    public static final int anim_duration_very_long = 2131361796;

    public static final int cpv_default_anim_duration = 2131361801;

    public static final int cpv_default_anim_steps = 2131361802;

    public static final int cpv_default_anim_swoop_duration = 2131361803;

    public static final int cpv_default_anim_sync_duration = 2131361804;

    public static final int cpv_default_max_progress = 2131361805;

    public static final int cpv_default_progress = 2131361806;

    public static final int cpv_default_start_angle = 2131361807;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_details_page = 2131492892;

    public static final int activity_home_page = 2131492893;

    public static final int activity_login_page = 2131492894;

    public static final int activity_main = 2131492895;

    public static final int activity_map_details_map = 2131492896;

    public static final int activity_splash_screen1 = 2131492897;

    public static final int circuler_progerss_bar_two = 2131492898;

    public static final int location_extra_layout = 2131492916;

    public static final int main_toolbar_layout = 2131492921;

    public static final int rob_layout = 2131492972;

    public static final int single_layout_design = 2131492977;

    public static final int toolbar_layout = 2131492997;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_round = 2131623937;

    public static final int ic_mtm_launcher = 2131623938;

    public static final int ic_mtm_launcher_round = 2131623939;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131755036;

    public static final int google_maps_key = 2131755067;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogCustom = 2131820546;

    public static final int Theme_MTMApp = 2131821077;

    public static final int expandedBarTextStyle = 2131821599;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CustomCircularProgressView = new int[] {
      2130903356, 2130903357, 2130903358, 2130903359,
      2130903360, 2130903361, 2130903362, 2130903363,
      2130903364, 2130903365, 2130903366
    };

    public static final int CustomCircularProgressView_cpv_animAutostart = 0;

    public static final int CustomCircularProgressView_cpv_animDuration = 1;

    public static final int CustomCircularProgressView_cpv_animSteps = 2;

    public static final int CustomCircularProgressView_cpv_animSwoopDuration = 3;

    public static final int CustomCircularProgressView_cpv_animSyncDuration = 4;

    public static final int CustomCircularProgressView_cpv_color = 5;

    public static final int CustomCircularProgressView_cpv_indeterminate = 6;

    public static final int CustomCircularProgressView_cpv_maxProgress = 7;

    public static final int CustomCircularProgressView_cpv_progress = 8;

    public static final int CustomCircularProgressView_cpv_startAngle = 9;

    public static final int CustomCircularProgressView_cpv_thickness = 10;

    public static final int[] CustomView = new int[] {
      2130903407, 2130903409, 2130903410, 2130903415
    };

    public static final int CustomView_drawableBottomCompat = 0;

    public static final int CustomView_drawableLeftCompat = 1;

    public static final int CustomView_drawableRightCompat = 2;

    public static final int CustomView_drawableTopCompat = 3;

    public static final int[] app = new int[] {
      2130903375, 2130903869, 2130903870
    };

    public static final int app_customFont = 0;

    public static final int app_posX = 1;

    public static final int app_posY = 2;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
