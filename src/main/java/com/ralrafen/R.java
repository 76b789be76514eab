package com.ralrafen;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int bottom_down_out = 0x7f020011;
        public static int bottom_up_in = 0x7f020012;
        public static int ucrop_loader_circle_path = 0x7f020062;
        public static int ucrop_loader_circle_scale = 0x7f020063;

        private anim() {
        }
    }

    public static final class attr {
        public static int BottomToolbar_bg = 0x7f040000;
        public static int BottomToolbar_height = 0x7f040001;
        public static int Item_checkCircle_bgColor = 0x7f040002;
        public static int Item_checkCircle_borderColor = 0x7f040003;
        public static int Item_checkCircle_numColor = 0x7f040004;
        public static int Item_checkRadio = 0x7f040005;
        public static int Item_placeholder = 0x7f040006;
        public static int Media_Album_Item_textColor = 0x7f040007;
        public static int Media_Album_Item_textSize = 0x7f040008;
        public static int Media_Album_text = 0x7f040009;
        public static int Media_Album_textColor = 0x7f04000a;
        public static int Media_Album_textSize = 0x7f04000b;
        public static int Media_Back_text = 0x7f04000c;
        public static int Media_Back_textColor = 0x7f04000d;
        public static int Media_Back_textSize = 0x7f04000e;
        public static int Media_Camera_text = 0x7f04000f;
        public static int Media_Camera_textColor = 0x7f040010;
        public static int Media_Camera_textSize = 0x7f040011;
        public static int Media_Empty_resource = 0x7f040012;
        public static int Media_Empty_text = 0x7f040013;
        public static int Media_Empty_textColor = 0x7f040014;
        public static int Media_Empty_textSize = 0x7f040015;
        public static int Media_Original_text = 0x7f040016;
        public static int Media_Original_textColor = 0x7f040017;
        public static int Media_Original_textSize = 0x7f040018;
        public static int Media_Preview_text = 0x7f040019;
        public static int Media_Preview_textColor = 0x7f04001a;
        public static int Media_Preview_textSize = 0x7f04001b;
        public static int Media_Sure_text = 0x7f04001c;
        public static int Media_Sure_textColor = 0x7f04001d;
        public static int Media_Sure_textSize = 0x7f04001e;
        public static int Navigation_backRes = 0x7f04001f;
        public static int Navigation_bg = 0x7f040020;
        public static int Navigation_height = 0x7f040021;
        public static int Page_background = 0x7f040022;
        public static int Preview_Back_text = 0x7f040023;
        public static int Preview_Confirm_text = 0x7f040024;
        public static int Preview_bg = 0x7f040025;
        public static int assetName = 0x7f040091;
        public static int panEnabled = 0x7f04049a;
        public static int quickScaleEnabled = 0x7f04069d;
        public static int src = 0x7f040711;
        public static int tileBackgroundColor = 0x7f040818;
        public static int ucrop_artv_ratio_title = 0x7f04084d;
        public static int ucrop_artv_ratio_x = 0x7f04084e;
        public static int ucrop_artv_ratio_y = 0x7f04084f;
        public static int ucrop_aspect_ratio_x = 0x7f040850;
        public static int ucrop_aspect_ratio_y = 0x7f040851;
        public static int ucrop_circle_dimmed_layer = 0x7f040852;
        public static int ucrop_dimmed_color = 0x7f040853;
        public static int ucrop_frame_color = 0x7f040854;
        public static int ucrop_frame_stroke_size = 0x7f040855;
        public static int ucrop_grid_color = 0x7f040856;
        public static int ucrop_grid_column_count = 0x7f040857;
        public static int ucrop_grid_row_count = 0x7f040858;
        public static int ucrop_grid_stroke_size = 0x7f040859;
        public static int ucrop_show_frame = 0x7f04085a;
        public static int ucrop_show_grid = 0x7f04085b;
        public static int ucrop_show_oval_crop_frame = 0x7f04085c;
        public static int zoomEnabled = 0x7f0408b3;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f06002c;
        public static int black_press = 0x7f06003a;
        public static int bottomTool_bg = 0x7f06003c;
        public static int check_original_radio_disable = 0x7f06005d;
        public static int color_8f8f8f = 0x7f0600d8;
        public static int color_base = 0x7f060148;
        public static int color_base_press = 0x7f060149;
        public static int color_bfffffff = 0x7f06014c;
        public static int color_hint_text = 0x7f0601cd;
        public static int color_title_press_text = 0x7f0601e0;
        public static int color_title_text = 0x7f0601e1;
        public static int gray = 0x7f060233;
        public static int gray_1a999999 = 0x7f060234;
        public static int item_checkCircle_borderColor = 0x7f060247;
        public static int navigation_bg = 0x7f060457;
        public static int preview_bg = 0x7f060487;
        public static int preview_bottom_size = 0x7f060488;
        public static int primary = 0x7f060489;
        public static int primary_dark = 0x7f06048a;
        public static int selector_base_text = 0x7f06052e;
        public static int selector_black_text = 0x7f06052f;
        public static int selector_white_text = 0x7f060530;
        public static int shadow = 0x7f060531;
        public static int shadow_hint = 0x7f060532;
        public static int text_album = 0x7f060583;
        public static int text_camera = 0x7f060584;
        public static int text_empty = 0x7f060585;
        public static int text_item_album = 0x7f060586;
        public static int text_original = 0x7f060587;
        public static int text_preview = 0x7f060588;
        public static int ucrop_color_active_aspect_ratio = 0x7f06058d;
        public static int ucrop_color_active_controls_color = 0x7f06058e;
        public static int ucrop_color_black = 0x7f06058f;
        public static int ucrop_color_blaze_orange = 0x7f060590;
        public static int ucrop_color_crop_background = 0x7f060591;
        public static int ucrop_color_default_crop_frame = 0x7f060592;
        public static int ucrop_color_default_crop_grid = 0x7f060593;
        public static int ucrop_color_default_dimmed = 0x7f060594;
        public static int ucrop_color_default_logo = 0x7f060595;
        public static int ucrop_color_ebony_clay = 0x7f060596;
        public static int ucrop_color_heather = 0x7f060597;
        public static int ucrop_color_inactive_aspect_ratio = 0x7f060598;
        public static int ucrop_color_inactive_controls_color = 0x7f060599;
        public static int ucrop_color_progress_wheel_line = 0x7f06059a;
        public static int ucrop_color_statusbar = 0x7f06059b;
        public static int ucrop_color_toolbar = 0x7f06059c;
        public static int ucrop_color_toolbar_widget = 0x7f06059d;
        public static int ucrop_color_white = 0x7f06059e;
        public static int ucrop_color_widget = 0x7f06059f;
        public static int ucrop_color_widget_active = 0x7f0605a0;
        public static int ucrop_color_widget_background = 0x7f0605a1;
        public static int ucrop_color_widget_rotate_angle = 0x7f0605a2;
        public static int ucrop_color_widget_rotate_mid_line = 0x7f0605a3;
        public static int ucrop_color_widget_text = 0x7f0605a4;
        public static int ucrop_scale_text_view_selector = 0x7f0605a5;
        public static int white = 0x7f0605e7;
        public static int white_press = 0x7f0605f2;

        private color() {
        }
    }

    public static final class dimen {
        public static int bottom_tool_height = 0x7f070056;
        public static int media_grid_size = 0x7f0702b9;
        public static int media_grid_spacing = 0x7f0702ba;
        public static int navigation_height = 0x7f07037e;
        public static int text_album = 0x7f07044f;
        public static int text_back = 0x7f070450;
        public static int text_camera = 0x7f070451;
        public static int text_empty = 0x7f070452;
        public static int text_item_album = 0x7f070453;
        public static int text_original = 0x7f070454;
        public static int text_preview = 0x7f070455;
        public static int text_sure = 0x7f070456;
        public static int ucrop_default_crop_frame_stoke_width = 0x7f070464;
        public static int ucrop_default_crop_grid_stoke_width = 0x7f070465;
        public static int ucrop_default_crop_logo_size = 0x7f070466;
        public static int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f070467;
        public static int ucrop_default_crop_rect_corner_touch_threshold = 0x7f070468;
        public static int ucrop_default_crop_rect_min_size = 0x7f070469;
        public static int ucrop_height_crop_aspect_ratio_text = 0x7f07046a;
        public static int ucrop_height_divider_shadow = 0x7f07046b;
        public static int ucrop_height_horizontal_wheel_progress_line = 0x7f07046c;
        public static int ucrop_height_wrapper_controls = 0x7f07046d;
        public static int ucrop_height_wrapper_states = 0x7f07046e;
        public static int ucrop_margin_horizontal_wheel_progress_line = 0x7f07046f;
        public static int ucrop_margin_top_controls_text = 0x7f070470;
        public static int ucrop_margin_top_widget_text = 0x7f070471;
        public static int ucrop_padding_crop_frame = 0x7f070472;
        public static int ucrop_progress_size = 0x7f070473;
        public static int ucrop_size_dot_scale_text_view = 0x7f070474;
        public static int ucrop_size_wrapper_rotate_button = 0x7f070475;
        public static int ucrop_text_size_controls_text = 0x7f070476;
        public static int ucrop_text_size_widget_text = 0x7f070477;
        public static int ucrop_width_horizontal_wheel_progress_line = 0x7f070478;
        public static int ucrop_width_middle_wheel_progress_line = 0x7f070479;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int album_no_pictures = 0x7f08007c;
        public static int ic_check_white_18dp = 0x7f0801f5;
        public static int ic_empty_zhihu = 0x7f0801fb;
        public static int ic_gif = 0x7f080209;
        public static int ic_photo_camera_white_24dp = 0x7f080231;
        public static int ic_play_circle_outline_white_48dp = 0x7f080232;
        public static int ic_preview_radio_off = 0x7f080234;
        public static int ic_preview_radio_on = 0x7f080235;
        public static int icon_arrow_right_white = 0x7f08026e;
        public static int transparent = 0x7f080b1e;
        public static int ucrop_crop = 0x7f080ba6;
        public static int ucrop_ic_angle = 0x7f080ba7;
        public static int ucrop_ic_crop = 0x7f080ba8;
        public static int ucrop_ic_crop_unselected = 0x7f080ba9;
        public static int ucrop_ic_cross = 0x7f080baa;
        public static int ucrop_ic_done = 0x7f080bab;
        public static int ucrop_ic_reset = 0x7f080bac;
        public static int ucrop_ic_rotate = 0x7f080bad;
        public static int ucrop_ic_rotate_unselected = 0x7f080bae;
        public static int ucrop_ic_scale = 0x7f080baf;
        public static int ucrop_ic_scale_unselected = 0x7f080bb0;
        public static int ucrop_rotate = 0x7f080bb1;
        public static int ucrop_scale = 0x7f080bb2;
        public static int ucrop_shadow_upside = 0x7f080bb3;
        public static int ucrop_vector_ic_crop = 0x7f080bb4;
        public static int ucrop_vector_loader = 0x7f080bb5;
        public static int ucrop_vector_loader_animated = 0x7f080bb6;
        public static int ucrop_wrapper_controls_shape = 0x7f080bb7;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottom_toolbar = 0x7f0a00e9;
        public static int bottom_view = 0x7f0a00ea;
        public static int button_apply = 0x7f0a0123;
        public static int button_back = 0x7f0a0124;
        public static int button_complete = 0x7f0a0127;
        public static int button_preview = 0x7f0a0129;
        public static int button_view = 0x7f0a012a;
        public static int check_view = 0x7f0a0157;
        public static int container = 0x7f0a01b1;
        public static int controls_shadow = 0x7f0a01c1;
        public static int controls_wrapper = 0x7f0a01c2;
        public static int design_bottom_sheet = 0x7f0a0206;
        public static int empty_view = 0x7f0a0250;
        public static int empty_view_content = 0x7f0a0252;
        public static int gif = 0x7f0a030b;
        public static int hint = 0x7f0a039c;
        public static int id_recycler = 0x7f0a03c5;
        public static int image_view = 0x7f0a03e7;
        public static int image_view_crop = 0x7f0a03e8;
        public static int image_view_logo = 0x7f0a03e9;
        public static int image_view_state_aspect_ratio = 0x7f0a03ea;
        public static int image_view_state_rotate = 0x7f0a03eb;
        public static int image_view_state_scale = 0x7f0a03ec;
        public static int iv_bucket_cover = 0x7f0a047e;
        public static int layout_aspect_ratio = 0x7f0a060a;
        public static int layout_rotate_wheel = 0x7f0a0614;
        public static int layout_scale_wheel = 0x7f0a0615;
        public static int longImg = 0x7f0a06ac;
        public static int media_thumbnail = 0x7f0a06e9;
        public static int menu_crop = 0x7f0a06eb;
        public static int menu_loader = 0x7f0a06ec;
        public static int original = 0x7f0a0766;
        public static int original_layout = 0x7f0a0767;
        public static int pager = 0x7f0a076e;
        public static int preview_image = 0x7f0a07ca;
        public static int rb_selected = 0x7f0a082a;
        public static int recyclerview = 0x7f0a08f8;
        public static int rotate_scroll_wheel = 0x7f0a0986;
        public static int scale_scroll_wheel = 0x7f0a09c3;
        public static int state_aspect_ratio = 0x7f0a0a3b;
        public static int state_rotate = 0x7f0a0a3c;
        public static int state_scale = 0x7f0a0a3d;
        public static int text_view_crop = 0x7f0a0a99;
        public static int text_view_rotate = 0x7f0a0a9a;
        public static int text_view_scale = 0x7f0a0a9b;
        public static int toolbar = 0x7f0a0ad0;
        public static int toolbar_title = 0x7f0a0ad1;
        public static int tv_bucket_name = 0x7f0a0b58;
        public static int tv_size = 0x7f0a0d4d;
        public static int ucrop = 0x7f0a0db5;
        public static int ucrop_frame = 0x7f0a0db6;
        public static int ucrop_photobox = 0x7f0a0db7;
        public static int video_duration = 0x7f0a0deb;
        public static int video_play_button = 0x7f0a0df1;
        public static int view_overlay = 0x7f0a0e46;
        public static int wrapper_controls = 0x7f0a0eb5;
        public static int wrapper_reset_rotate = 0x7f0a0eb6;
        public static int wrapper_rotate_by_angle = 0x7f0a0eb7;
        public static int wrapper_states = 0x7f0a0eb8;

        private id() {
        }
    }

    public static final class integer {
        public static int ucrop_progress_loading_anim_time = 0x7f0b0055;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_matisse_hf = 0x7f0d0044;
        public static int activity_media_preview = 0x7f0d0045;
        public static int dialog_bottom_sheet = 0x7f0d00ad;
        public static int dialog_bottom_sheet_folder = 0x7f0d00ae;
        public static int fragment_media_selection = 0x7f0d012c;
        public static int fragment_picture_preview_item = 0x7f0d0133;
        public static int fragment_preview_item = 0x7f0d013a;
        public static int include_view_bottom = 0x7f0d018c;
        public static int include_view_navigation = 0x7f0d018d;
        public static int item_album_folder = 0x7f0d0195;
        public static int item_media_grid = 0x7f0d01d4;
        public static int item_photo_capture = 0x7f0d01e4;
        public static int ucrop_activity_photobox = 0x7f0d03a3;
        public static int ucrop_aspect_ratio = 0x7f0d03a4;
        public static int ucrop_controls = 0x7f0d03a5;
        public static int ucrop_fragment_photobox = 0x7f0d03a6;
        public static int ucrop_layout_rotate_wheel = 0x7f0d03a7;
        public static int ucrop_layout_scale_wheel = 0x7f0d03a8;
        public static int ucrop_view = 0x7f0d03a9;
        public static int view_media_grid_content = 0x7f0d03be;

        private layout() {
        }
    }

    public static final class menu {
        public static int ucrop_menu_activity = 0x7f0f0003;

        private menu() {
        }
    }

    public static final class string {
        public static int album_name_all = 0x7f13003e;
        public static int button_apply = 0x7f1300a2;
        public static int button_back = 0x7f1300a3;
        public static int button_complete = 0x7f1300a4;
        public static int button_null = 0x7f1300a5;
        public static int button_ok = 0x7f1300a6;
        public static int button_original = 0x7f1300a7;
        public static int button_preview = 0x7f1300a8;
        public static int button_sure = 0x7f1300a9;
        public static int button_sure_default = 0x7f1300aa;
        public static int empty_album = 0x7f1300fa;
        public static int empty_text = 0x7f1300fb;
        public static int error_crop = 0x7f1300fd;
        public static int error_file_type = 0x7f1300fe;
        public static int error_no_video_activity = 0x7f130100;
        public static int error_over_count = 0x7f130101;
        public static int error_over_count_of_image = 0x7f130102;
        public static int error_over_count_of_video = 0x7f130103;
        public static int error_over_original_count = 0x7f130104;
        public static int error_over_original_size = 0x7f130105;
        public static int error_type_conflict = 0x7f130106;
        public static int folder_count = 0x7f13012f;
        public static int photo_grid_capture = 0x7f130298;
        public static int picture_size = 0x7f1302a1;
        public static int please_select_media_resource = 0x7f1302aa;
        public static int ucrop_crop = 0x7f130825;
        public static int ucrop_error_input_data_is_absent = 0x7f130826;
        public static int ucrop_label_edit_photo = 0x7f130828;
        public static int ucrop_label_original = 0x7f130829;
        public static int ucrop_menu_crop = 0x7f13082a;
        public static int ucrop_mutate_exception_hint = 0x7f13082b;
        public static int ucrop_rotate = 0x7f13082c;
        public static int ucrop_scale = 0x7f13082d;

        private string() {
        }
    }

    public static final class style {
        public static int Animation_Bottom = 0x7f140005;
        public static int Matisse_Default = 0x7f140168;
        public static int singleLineText = 0x7f140524;
        public static int ucrop_ImageViewWidgetIcon = 0x7f14052c;
        public static int ucrop_TextViewCropAspectRatio = 0x7f14052d;
        public static int ucrop_TextViewWidget = 0x7f14052e;
        public static int ucrop_TextViewWidgetText = 0x7f14052f;
        public static int ucrop_WrapperIconState = 0x7f140530;
        public static int ucrop_WrapperRotateButton = 0x7f140531;

        private style() {
        }
    }

    public static final class styleable {
        public static int SubsamplingScaleImageView_assetName = 0x00000000;
        public static int SubsamplingScaleImageView_panEnabled = 0x00000001;
        public static int SubsamplingScaleImageView_quickScaleEnabled = 0x00000002;
        public static int SubsamplingScaleImageView_src = 0x00000003;
        public static int SubsamplingScaleImageView_tileBackgroundColor = 0x00000004;
        public static int SubsamplingScaleImageView_zoomEnabled = 0x00000005;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x00000000;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x00000001;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x00000002;
        public static int ucrop_UCropView_ucrop_aspect_ratio_x = 0x00000000;
        public static int ucrop_UCropView_ucrop_aspect_ratio_y = 0x00000001;
        public static int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x00000002;
        public static int ucrop_UCropView_ucrop_dimmed_color = 0x00000003;
        public static int ucrop_UCropView_ucrop_frame_color = 0x00000004;
        public static int ucrop_UCropView_ucrop_frame_stroke_size = 0x00000005;
        public static int ucrop_UCropView_ucrop_grid_color = 0x00000006;
        public static int ucrop_UCropView_ucrop_grid_column_count = 0x00000007;
        public static int ucrop_UCropView_ucrop_grid_row_count = 0x00000008;
        public static int ucrop_UCropView_ucrop_grid_stroke_size = 0x00000009;
        public static int ucrop_UCropView_ucrop_show_frame = 0x0000000a;
        public static int ucrop_UCropView_ucrop_show_grid = 0x0000000b;
        public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x0000000c;
        public static int[] SubsamplingScaleImageView = {0x7f040091, 0x7f04049a, 0x7f04069d, 0x7f040711, 0x7f040818, 0x7f0408b3};
        public static int[] ucrop_AspectRatioTextView = {0x7f04084d, 0x7f04084e, 0x7f04084f};
        public static int[] ucrop_UCropView = {0x7f040850, 0x7f040851, 0x7f040852, 0x7f040853, 0x7f040854, 0x7f040855, 0x7f040856, 0x7f040857, 0x7f040858, 0x7f040859, 0x7f04085a, 0x7f04085b, 0x7f04085c};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths_public = 0x7f160002;

        private xml() {
        }
    }
}
