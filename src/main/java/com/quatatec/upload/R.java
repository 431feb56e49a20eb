package com.quatatec.upload;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int mintegral_reward_theme = 2131821132;
        public static final int mintegral_transparent_theme = 2131821133;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755090;
        public static final int mintegral_download_notify_cancel = 2131755387;
        public static final int mintegral_download_notify_continue = 2131755388;
        public static final int mintegral_download_notify_download_failed = 2131755389;
        public static final int mintegral_download_notify_download_finish_to_install = 2131755390;
        public static final int mintegral_download_notify_download_interrupt = 2131755391;
        public static final int mintegral_download_notify_downloading = 2131755392;
        public static final int mintegral_download_notify_network_error = 2131755393;
        public static final int mintegral_download_notify_pause = 2131755394;
        public static final int mintegral_download_notify_prefix_download = 2131755395;
        public static final int mintegral_download_notify_prefix_pause = 2131755396;
        public static final int mintegral_download_notify_start_download = 2131755397;
        public static final int mintegral_download_notify_update_finish_to_install = 2131755398;
        public static final int mintegral_download_notify_update_package = 2131755399;
        public static final int mintegral_reward_appdesc = 2131755400;
        public static final int mintegral_reward_apptitle = 2131755401;
        public static final int mintegral_reward_clickable_cta_btntext = 2131755402;
        public static final int mintegral_reward_endcard_ad = 2131755403;
        public static final int mintegral_reward_endcard_vast_notice = 2131755404;
        public static final int mintegral_reward_install = 2131755405;
        public static final int mintegral_splash_count_time_can_skip = 2131755406;
        public static final int mintegral_splash_count_time_can_skip_not = 2131755407;
        public static final int mintegral_splash_count_time_can_skip_s = 2131755408;
    }

    public static final class raw {
        private raw() {
        }

        public static final int keep = 2131689473;
    }

    public static final class layout {
        private layout() {
        }

        public static final int loading_alert = 2131493424;
        public static final int mintegral_bt_container = 2131493480;
        public static final int mintegral_interstitial_activity = 2131493481;
        public static final int mintegral_jscommon_authoritylayout = 2131493482;
        public static final int mintegral_more_offer_activity = 2131493483;
        public static final int mintegral_nativex_fullbasescreen = 2131493484;
        public static final int mintegral_nativex_fullscreen_top = 2131493485;
        public static final int mintegral_nativex_mtgmediaview = 2131493486;
        public static final int mintegral_nativex_playerview = 2131493487;
        public static final int mintegral_playercommon_player_view = 2131493488;
        public static final int mintegral_reward_activity_video_templete = 2131493489;
        public static final int mintegral_reward_activity_video_templete_transparent = 2131493490;
        public static final int mintegral_reward_clickable_cta = 2131493491;
        public static final int mintegral_reward_endcard_h5 = 2131493492;
        public static final int mintegral_reward_endcard_native_hor = 2131493493;
        public static final int mintegral_reward_endcard_native_land = 2131493494;
        public static final int mintegral_reward_endcard_vast = 2131493495;
        public static final int mintegral_reward_videoview_item = 2131493496;
        public static final int mintegral_video_common_alertview = 2131493497;
    }

    public static final class id {
        private id() {
        }

        public static final int linescroll = 2131297622;
        public static final int mintegral_bt_container = 2131297772;
        public static final int mintegral_bt_container_root = 2131297773;
        public static final int mintegral_center_view = 2131297774;
        public static final int mintegral_cta_layout = 2131297775;
        public static final int mintegral_fb_mediaview_layout = 2131297776;
        public static final int mintegral_full_animation_content = 2131297777;
        public static final int mintegral_full_animation_player = 2131297778;
        public static final int mintegral_full_iv_close = 2131297779;
        public static final int mintegral_full_pb_loading = 2131297780;
        public static final int mintegral_full_player_parent = 2131297781;
        public static final int mintegral_full_rl_close = 2131297782;
        public static final int mintegral_full_rl_playcontainer = 2131297783;
        public static final int mintegral_full_tv_display_content = 2131297784;
        public static final int mintegral_full_tv_display_description = 2131297785;
        public static final int mintegral_full_tv_display_icon = 2131297786;
        public static final int mintegral_full_tv_display_title = 2131297787;
        public static final int mintegral_full_tv_feeds_star = 2131297788;
        public static final int mintegral_full_tv_install = 2131297789;
        public static final int mintegral_interstitial_iv_close = 2131297790;
        public static final int mintegral_interstitial_pb = 2131297791;
        public static final int mintegral_interstitial_wv = 2131297792;
        public static final int mintegral_iv_adbanner = 2131297793;
        public static final int mintegral_iv_adbanner_bg = 2131297794;
        public static final int mintegral_iv_appicon = 2131297795;
        public static final int mintegral_iv_close = 2131297796;
        public static final int mintegral_iv_flag = 2131297797;
        public static final int mintegral_iv_icon = 2131297798;
        public static final int mintegral_iv_iconbg = 2131297799;
        public static final int mintegral_iv_link = 2131297800;
        public static final int mintegral_iv_logo = 2131297801;
        public static final int mintegral_iv_pause = 2131297802;
        public static final int mintegral_iv_play = 2131297803;
        public static final int mintegral_iv_playend_pic = 2131297804;
        public static final int mintegral_iv_sound = 2131297805;
        public static final int mintegral_iv_sound_animation = 2131297806;
        public static final int mintegral_iv_vastclose = 2131297807;
        public static final int mintegral_iv_vastok = 2131297808;
        public static final int mintegral_jscommon_checkBox = 2131297809;
        public static final int mintegral_jscommon_okbutton = 2131297810;
        public static final int mintegral_jscommon_webcontent = 2131297811;
        public static final int mintegral_ll_loading = 2131297812;
        public static final int mintegral_ll_playerview_container = 2131297813;
        public static final int mintegral_my_big_img = 2131297814;
        public static final int mintegral_native_ec_layout = 2131297815;
        public static final int mintegral_native_pb = 2131297816;
        public static final int mintegral_native_rl_root = 2131297817;
        public static final int mintegral_nativex_webview_layout = 2131297818;
        public static final int mintegral_nativex_webview_layout_webview = 2131297819;
        public static final int mintegral_playercommon_ll_loading = 2131297820;
        public static final int mintegral_playercommon_ll_sur_container = 2131297821;
        public static final int mintegral_playercommon_rl_root = 2131297822;
        public static final int mintegral_progress = 2131297823;
        public static final int mintegral_rl_content = 2131297824;
        public static final int mintegral_rl_mediaview_root = 2131297825;
        public static final int mintegral_rl_playing_close = 2131297826;
        public static final int mintegral_sound_switch = 2131297827;
        public static final int mintegral_sv_starlevel = 2131297828;
        public static final int mintegral_temp_container = 2131297829;
        public static final int mintegral_textureview = 2131297830;
        public static final int mintegral_title_layout = 2131297831;
        public static final int mintegral_tv_appdesc = 2131297832;
        public static final int mintegral_tv_apptitle = 2131297833;
        public static final int mintegral_tv_cta = 2131297834;
        public static final int mintegral_tv_desc = 2131297835;
        public static final int mintegral_tv_install = 2131297836;
        public static final int mintegral_tv_number = 2131297837;
        public static final int mintegral_tv_number_layout = 2131297838;
        public static final int mintegral_tv_sound = 2131297839;
        public static final int mintegral_tv_vasttag = 2131297840;
        public static final int mintegral_tv_vasttitle = 2131297841;
        public static final int mintegral_vfpv = 2131297842;
        public static final int mintegral_video_common_alertview_cancel_button = 2131297843;
        public static final int mintegral_video_common_alertview_confirm_button = 2131297844;
        public static final int mintegral_video_common_alertview_contentview = 2131297845;
        public static final int mintegral_video_common_alertview_titleview = 2131297846;
        public static final int mintegral_video_templete_container = 2131297847;
        public static final int mintegral_video_templete_progressbar = 2131297848;
        public static final int mintegral_video_templete_videoview = 2131297849;
        public static final int mintegral_video_templete_webview_parent = 2131297850;
        public static final int mintegral_view_cover = 2131297851;
        public static final int mintegral_viewgroup_ctaroot = 2131297852;
        public static final int mintegral_windwv_close = 2131297853;
        public static final int mintegral_windwv_content_rl = 2131297854;
        public static final int progressBar = 2131297928;
        public static final int progressBar1 = 2131297929;
        public static final int textView = 2131298192;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int mintegral_banner_close = 2131231802;
        public static final int mintegral_cm_backward = 2131231803;
        public static final int mintegral_cm_backward_disabled = 2131231804;
        public static final int mintegral_cm_backward_nor = 2131231805;
        public static final int mintegral_cm_backward_selected = 2131231806;
        public static final int mintegral_cm_end_animation = 2131231807;
        public static final int mintegral_cm_exits = 2131231808;
        public static final int mintegral_cm_exits_nor = 2131231809;
        public static final int mintegral_cm_exits_selected = 2131231810;
        public static final int mintegral_cm_forward = 2131231811;
        public static final int mintegral_cm_forward_disabled = 2131231812;
        public static final int mintegral_cm_forward_nor = 2131231813;
        public static final int mintegral_cm_forward_selected = 2131231814;
        public static final int mintegral_cm_head = 2131231815;
        public static final int mintegral_cm_highlight = 2131231816;
        public static final int mintegral_cm_progress = 2131231817;
        public static final int mintegral_cm_refresh = 2131231818;
        public static final int mintegral_cm_refresh_nor = 2131231819;
        public static final int mintegral_cm_refresh_selected = 2131231820;
        public static final int mintegral_cm_tail = 2131231821;
        public static final int mintegral_demo_star_nor = 2131231822;
        public static final int mintegral_demo_star_sel = 2131231823;
        public static final int mintegral_interstitial_close = 2131231824;
        public static final int mintegral_interstitial_over = 2131231825;
        public static final int mintegral_native_advanced_close_icon = 2131231826;
        public static final int mintegral_native_bg_loading_camera = 2131231827;
        public static final int mintegral_nativex_close = 2131231828;
        public static final int mintegral_nativex_cta_land_nor = 2131231829;
        public static final int mintegral_nativex_cta_land_pre = 2131231830;
        public static final int mintegral_nativex_cta_por_nor = 2131231831;
        public static final int mintegral_nativex_cta_por_pre = 2131231832;
        public static final int mintegral_nativex_full_land_close = 2131231833;
        public static final int mintegral_nativex_full_protial_close = 2131231834;
        public static final int mintegral_nativex_fullview_background = 2131231835;
        public static final int mintegral_nativex_pause = 2131231836;
        public static final int mintegral_nativex_play = 2131231837;
        public static final int mintegral_nativex_play_bg = 2131231838;
        public static final int mintegral_nativex_play_progress = 2131231839;
        public static final int mintegral_nativex_sound1 = 2131231840;
        public static final int mintegral_nativex_sound2 = 2131231841;
        public static final int mintegral_nativex_sound3 = 2131231842;
        public static final int mintegral_nativex_sound4 = 2131231843;
        public static final int mintegral_nativex_sound5 = 2131231844;
        public static final int mintegral_nativex_sound6 = 2131231845;
        public static final int mintegral_nativex_sound7 = 2131231846;
        public static final int mintegral_nativex_sound8 = 2131231847;
        public static final int mintegral_nativex_sound_animation = 2131231848;
        public static final int mintegral_nativex_sound_bg = 2131231849;
        public static final int mintegral_nativex_sound_close = 2131231850;
        public static final int mintegral_nativex_sound_open = 2131231851;
        public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2131231852;
        public static final int mintegral_reward_close = 2131231853;
        public static final int mintegral_reward_close_ec = 2131231854;
        public static final int mintegral_reward_end_close_shape_oval = 2131231855;
        public static final int mintegral_reward_end_land_shape = 2131231856;
        public static final int mintegral_reward_end_pager_logo = 2131231857;
        public static final int mintegral_reward_end_shape_oval = 2131231858;
        public static final int mintegral_reward_flag_cn = 2131231859;
        public static final int mintegral_reward_flag_en = 2131231860;
        public static final int mintegral_reward_notice = 2131231861;
        public static final int mintegral_reward_shape_end_pager = 2131231862;
        public static final int mintegral_reward_shape_progress = 2131231863;
        public static final int mintegral_reward_sound_close = 2131231864;
        public static final int mintegral_reward_sound_open = 2131231865;
        public static final int mintegral_reward_user = 2131231866;
        public static final int mintegral_reward_vast_end_close = 2131231867;
        public static final int mintegral_reward_vast_end_ok = 2131231868;
        public static final int mintegral_splash_close_bg = 2131231869;
        public static final int mintegral_video_common_alertview_bg = 2131231870;
        public static final int mintegral_video_common_alertview_cancel_bg = 2131231871;
        public static final int mintegral_video_common_alertview_cancel_bg_nor = 2131231872;
        public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2131231873;
        public static final int mintegral_video_common_alertview_confirm_bg = 2131231874;
        public static final int mintegral_video_common_alertview_confirm_bg_nor = 2131231875;
        public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2131231876;
        public static final int mintegral_video_common_full_star = 2131231877;
        public static final int mintegral_video_common_full_while_star = 2131231878;
        public static final int mintegral_video_common_half_star = 2131231879;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int mintegral_video_common_alertview_bg_padding = 2131166348;
        public static final int mintegral_video_common_alertview_button_height = 2131166349;
        public static final int mintegral_video_common_alertview_button_margintop = 2131166350;
        public static final int mintegral_video_common_alertview_button_radius = 2131166351;
        public static final int mintegral_video_common_alertview_button_textsize = 2131166352;
        public static final int mintegral_video_common_alertview_button_width = 2131166353;
        public static final int mintegral_video_common_alertview_content_margintop = 2131166354;
        public static final int mintegral_video_common_alertview_content_size = 2131166355;
        public static final int mintegral_video_common_alertview_contentview_maxwidth = 2131166356;
        public static final int mintegral_video_common_alertview_contentview_minwidth = 2131166357;
        public static final int mintegral_video_common_alertview_title_size = 2131166358;
    }

    public static final class color {
        private color() {
        }

        public static final int mintegral_interstitial_black = 2131099964;
        public static final int mintegral_interstitial_white = 2131099965;
        public static final int mintegral_nativex_cta_txt_nor = 2131099966;
        public static final int mintegral_nativex_cta_txt_pre = 2131099967;
        public static final int mintegral_nativex_land_cta_bg_nor = 2131099968;
        public static final int mintegral_nativex_por_cta_bg_nor = 2131099969;
        public static final int mintegral_nativex_por_cta_bg_pre = 2131099970;
        public static final int mintegral_nativex_sound_bg = 2131099971;
        public static final int mintegral_reward_black = 2131099972;
        public static final int mintegral_reward_cta_bg = 2131099973;
        public static final int mintegral_reward_desc_textcolor = 2131099974;
        public static final int mintegral_reward_endcard_hor_bg = 2131099975;
        public static final int mintegral_reward_endcard_land_bg = 2131099976;
        public static final int mintegral_reward_endcard_line_bg = 2131099977;
        public static final int mintegral_reward_endcard_vast_bg = 2131099978;
        public static final int mintegral_reward_kiloo_background = 2131099979;
        public static final int mintegral_reward_minicard_bg = 2131099980;
        public static final int mintegral_reward_six_black_transparent = 2131099981;
        public static final int mintegral_reward_title_textcolor = 2131099982;
        public static final int mintegral_reward_white = 2131099983;
        public static final int mintegral_splash_count_time_skip_text_color = 2131099984;
        public static final int mintegral_video_common_alertview_bg = 2131099985;
        public static final int mintegral_video_common_alertview_cancel_button_bg_default = 2131099986;
        public static final int mintegral_video_common_alertview_cancel_button_bg_pressed = 2131099987;
        public static final int mintegral_video_common_alertview_cancel_button_textcolor = 2131099988;
        public static final int mintegral_video_common_alertview_confirm_button_bg_default = 2131099989;
        public static final int mintegral_video_common_alertview_confirm_button_bg_pressed = 2131099990;
        public static final int mintegral_video_common_alertview_confirm_button_textcolor = 2131099991;
        public static final int mintegral_video_common_alertview_content_textcolor = 2131099992;
        public static final int mintegral_video_common_alertview_title_textcolor = 2131099993;
    }

    public static final class anim {
        private anim() {
        }

        public static final int mintegral_reward_activity_open = 2130772015;
        public static final int mintegral_reward_activity_stay = 2130772016;
    }
}
