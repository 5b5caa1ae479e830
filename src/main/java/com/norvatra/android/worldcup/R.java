package com.norvatra.android.worldcup;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int dark_grey=0x7f040005;
        public static final int et_footer_background=0x7f040002;
        public static final int et_graph_background=0x7f040003;
        public static final int et_header_background=0x7f040001;
        public static final int light_grey=0x7f040006;
        public static final int light_grey_2=0x7f040007;
        public static final int transparent=0x7f040000;
        public static final int white=0x7f040004;
    }
    public static final class drawable {
        public static final int aus_bhaddin=0x7f020000;
        public static final int aus_blee=0x7f020001;
        public static final int aus_cwhite=0x7f020002;
        public static final int aus_dbollinger=0x7f020003;
        public static final int aus_dhussey=0x7f020004;
        public static final int aus_jhasting=0x7f020005;
        public static final int aus_mclarke=0x7f020006;
        public static final int aus_mhussey=0x7f020007;
        public static final int aus_mitchel=0x7f020008;
        public static final int aus_nhauritz=0x7f020009;
        public static final int aus_rponting=0x7f02000a;
        public static final int aus_ssmith=0x7f02000b;
        public static final int aus_stait=0x7f02000c;
        public static final int aus_swatson=0x7f02000d;
        public static final int aus_tpaine=0x7f02000e;
        public static final int australia_f=0x7f02000f;
        public static final int australia_flag=0x7f020010;
        public static final int ban_arazzak=0x7f020011;
        public static final int ban_ikayes=0x7f020012;
        public static final int ban_mahmudullah=0x7f020013;
        public static final int ban_mashraful=0x7f020014;
        public static final int ban_mrahim=0x7f020015;
        public static final int ban_nafees=0x7f020016;
        public static final int ban_nhossain=0x7f020017;
        public static final int ban_nislam=0x7f020018;
        public static final int ban_rhasan=0x7f020019;
        public static final int ban_rhossain=0x7f02001a;
        public static final int ban_sbcs=0x7f02001b;
        public static final int ban_shasan=0x7f02001c;
        public static final int ban_shuvo=0x7f02001d;
        public static final int ban_sislam=0x7f02001e;
        public static final int ban_tiqbal=0x7f02001f;
        public static final int ban_zacs=0x7f020020;
        public static final int bangladesh_f=0x7f020021;
        public static final int bg_1=0x7f020022;
        public static final int bt_2=0x7f020023;
        public static final int bt_3=0x7f020024;
        public static final int button_toggle_background=0x7f020025;
        public static final int canada_f=0x7f020026;
        public static final int cn_amrbir=0x7f020027;
        public static final int cn_ashish=0x7f020028;
        public static final int cn_balaji=0x7f020029;
        public static final int cn_harvir=0x7f02002a;
        public static final int cn_henry=0x7f02002b;
        public static final int cn_hiral=0x7f02002c;
        public static final int cn_john=0x7f02002d;
        public static final int cn_karl=0x7f02002e;
        public static final int cn_khurram=0x7f02002f;
        public static final int cn_nitish=0x7f020030;
        public static final int cn_parth=0x7f020031;
        public static final int cn_rizwan=0x7f020032;
        public static final int cn_ruvindhu=0x7f020033;
        public static final int cn_tyson=0x7f020034;
        public static final int cn_zubin=0x7f020035;
        public static final int divider_bg=0x7f020036;
        public static final int eng_ashahzad=0x7f020037;
        public static final int eng_astrauss=0x7f020038;
        public static final int eng_emorgan=0x7f020039;
        public static final int eng_gswann=0x7f02003a;
        public static final int eng_ibell=0x7f02003b;
        public static final int eng_janderson=0x7f02003c;
        public static final int eng_jtredwell=0x7f02003d;
        public static final int eng_jtrott=0x7f02003e;
        public static final int eng_kpeterson=0x7f02003f;
        public static final int eng_lwright=0x7f020040;
        public static final int eng_mprior=0x7f020041;
        public static final int eng_myardy=0x7f020042;
        public static final int eng_pcollingwood=0x7f020043;
        public static final int eng_sbroad=0x7f020044;
        public static final int eng_tbresnan=0x7f020045;
        public static final int england_f=0x7f020046;
        public static final int icon=0x7f020047;
        public static final int il_abotha=0x7f020048;
        public static final int il_acusak=0x7f020049;
        public static final int il_avdn=0x7f02004a;
        public static final int il_awhite=0x7f02004b;
        public static final int il_brankin=0x7f02004c;
        public static final int il_edj=0x7f02004d;
        public static final int il_gdockrell=0x7f02004e;
        public static final int il_gwilson=0x7f02004f;
        public static final int il_jmooney=0x7f020050;
        public static final int il_kobrien=0x7f020051;
        public static final int il_njohns=0x7f020052;
        public static final int il_nobrien=0x7f020053;
        public static final int il_stirling=0x7f020054;
        public static final int il_tjohnson=0x7f020055;
        public static final int il_wporterfield=0x7f020056;
        public static final int ind_ahm_sps=0x7f020057;
        public static final int ind_anehra=0x7f020058;
        public static final int ind_ashwin=0x7f020059;
        public static final int ind_ban_mccs=0x7f02005a;
        public static final int ind_bhajji=0x7f02005b;
        public static final int ind_che_mac=0x7f02005c;
        public static final int ind_del_fsk=0x7f02005d;
        public static final int ind_dhoni=0x7f02005e;
        public static final int ind_edengardens=0x7f02005f;
        public static final int ind_gambhir=0x7f020060;
        public static final int ind_mum_wankhade=0x7f020061;
        public static final int ind_munaf=0x7f020062;
        public static final int ind_nag_vca=0x7f020063;
        public static final int ind_pchopra=0x7f020064;
        public static final int ind_praveen=0x7f020065;
        public static final int ind_pun_pca=0x7f020066;
        public static final int ind_raina=0x7f020067;
        public static final int ind_sachin=0x7f020068;
        public static final int ind_shewag=0x7f020069;
        public static final int ind_sreesanth=0x7f02006a;
        public static final int ind_virat=0x7f02006b;
        public static final int ind_yusuf=0x7f02006c;
        public static final int ind_yuvraj=0x7f02006d;
        public static final int ind_zahir=0x7f02006e;
        public static final int india_f=0x7f02006f;
        public static final int ireland_f=0x7f020070;
        public static final int kenya_f=0x7f020071;
        public static final int ky_alex=0x7f020072;
        public static final int ky_collins=0x7f020073;
        public static final int ky_david=0x7f020074;
        public static final int ky_elijah=0x7f020075;
        public static final int ky_james=0x7f020076;
        public static final int ky_jimmyk=0x7f020077;
        public static final int ky_mishra=0x7f020078;
        public static final int ky_morris=0x7f020079;
        public static final int ky_nm=0x7f02007a;
        public static final int ky_odoyo=0x7f02007b;
        public static final int ky_patel=0x7f02007c;
        public static final int ky_peter=0x7f02007d;
        public static final int ky_seren=0x7f02007e;
        public static final int ky_shem=0x7f02007f;
        public static final int ky_tikolo=0x7f020080;
        public static final int launch_wc2011=0x7f020081;
        public static final int launch_wc_trophy=0x7f020082;
        public static final int netherlands_f=0x7f020083;
        public static final int newzealand_f=0x7f020084;
        public static final int nl_alex=0x7f020085;
        public static final int nl_araja=0x7f020086;
        public static final int nl_atse=0x7f020087;
        public static final int nl_barresi=0x7f020088;
        public static final int nl_bkruger=0x7f020089;
        public static final int nl_bloots=0x7f02008a;
        public static final int nl_bukhari=0x7f02008b;
        public static final int nl_bz=0x7f02008c;
        public static final int nl_eric=0x7f02008d;
        public static final int nl_peter=0x7f02008e;
        public static final int nl_rtd=0x7f02008f;
        public static final int nl_seelaar=0x7f020090;
        public static final int nl_tom=0x7f020091;
        public static final int nl_tomc=0x7f020092;
        public static final int none=0x7f020093;
        public static final int nz_bmccullum=0x7f020094;
        public static final int nz_dvettori=0x7f020095;
        public static final int nz_hbennett=0x7f020096;
        public static final int nz_jfranklin=0x7f020097;
        public static final int nz_jhow=0x7f020098;
        public static final int nz_joram=0x7f020099;
        public static final int nz_jryder=0x7f02009a;
        public static final int nz_kmills=0x7f02009b;
        public static final int nz_kwilliomson=0x7f02009c;
        public static final int nz_lwoodcock=0x7f02009d;
        public static final int nz_mguptill=0x7f02009e;
        public static final int nz_nmccullum=0x7f02009f;
        public static final int nz_rtaylor=0x7f0200a0;
        public static final int nz_sstyris=0x7f0200a1;
        public static final int nz_tsouthe=0x7f0200a2;
        public static final int pakistan_f=0x7f0200a3;
        public static final int pk_arazzak=0x7f0200a4;
        public static final int pk_arehman=0x7f0200a5;
        public static final int pk_ashafiq=0x7f0200a6;
        public static final int pk_ashehzad=0x7f0200a7;
        public static final int pk_kakmal=0x7f0200a8;
        public static final int pk_mhafeez=0x7f0200a9;
        public static final int pk_misbaulhaq=0x7f0200aa;
        public static final int pk_safridi=0x7f0200ab;
        public static final int pk_sajmal=0x7f0200ac;
        public static final int pk_sakhtar=0x7f0200ad;
        public static final int pk_stanvir=0x7f0200ae;
        public static final int pk_uakmal=0x7f0200af;
        public static final int pk_ugul=0x7f0200b0;
        public static final int pk_wriaz=0x7f0200b1;
        public static final int pk_wyounis=0x7f0200b2;
        public static final int pk_ykhan=0x7f0200b3;
        public static final int pt_top=0x7f0200b4;
        public static final int sa_abdv=0x7f0200b5;
        public static final int sa_cingram=0x7f0200b6;
        public static final int sa_dsteyn=0x7f0200b7;
        public static final int sa_fdplessis=0x7f0200b8;
        public static final int sa_gsmith=0x7f0200b9;
        public static final int sa_hamla=0x7f0200ba;
        public static final int sa_itahir=0x7f0200bb;
        public static final int sa_jbotha=0x7f0200bc;
        public static final int sa_jkallis=0x7f0200bd;
        public static final int sa_jpduminy=0x7f0200be;
        public static final int sa_mmorkel=0x7f0200bf;
        public static final int sa_mvanwyk=0x7f0200c0;
        public static final int sa_rpeterson=0x7f0200c1;
        public static final int sa_tsotsobe=0x7f0200c2;
        public static final int sa_wparnell=0x7f0200c3;
        public static final int sl_amathews=0x7f0200c4;
        public static final int sl_amendis=0x7f0200c5;
        public static final int sl_csilva=0x7f0200c6;
        public static final int sl_dfernando=0x7f0200c7;
        public static final int sl_kapugedara=0x7f0200c8;
        public static final int sl_ksangakara=0x7f0200c9;
        public static final int sl_kulsekara=0x7f0200ca;
        public static final int sl_lmalinga=0x7f0200cb;
        public static final int sl_mahelaj=0x7f0200cc;
        public static final int sl_mmurali=0x7f0200cd;
        public static final int sl_mrics=0x7f0200ce;
        public static final int sl_pics=0x7f0200cf;
        public static final int sl_rherath=0x7f0200d0;
        public static final int sl_rps=0x7f0200d1;
        public static final int sl_tdilshan=0x7f0200d2;
        public static final int sl_thilans=0x7f0200d3;
        public static final int sl_tparera=0x7f0200d4;
        public static final int sl_utharanga=0x7f0200d5;
        public static final int southafrica_f=0x7f0200d6;
        public static final int srilanka_f=0x7f0200d7;
        public static final int tab_bg_selected=0x7f0200d8;
        public static final int tab_bg_selector=0x7f0200d9;
        public static final int tab_bg_unselected=0x7f0200da;
        public static final int tab_divider=0x7f0200db;
        public static final int tab_text_selector=0x7f0200dc;
        public static final int title_bar_shadow=0x7f0200dd;
        public static final int transparent_background=0x7f020100;
        public static final int transparent_bg=0x7f020101;
        public static final int transparent_bg_blue=0x7f020102;
        public static final int wc2011=0x7f0200de;
        public static final int wc_4=0x7f0200df;
        public static final int westindies_f=0x7f0200e0;
        public static final int wi_arussell=0x7f0200e1;
        public static final int wi_bharat=0x7f0200e2;
        public static final int wi_cbaugh=0x7f0200e3;
        public static final int wi_cgayle=0x7f0200e4;
        public static final int wi_darrenbravo=0x7f0200e5;
        public static final int wi_dbravo=0x7f0200e6;
        public static final int wi_dsmith=0x7f0200e7;
        public static final int wi_dswammy=0x7f0200e8;
        public static final int wi_kpollard=0x7f0200e9;
        public static final int wi_kroach=0x7f0200ea;
        public static final int wi_nmiller=0x7f0200eb;
        public static final int wi_rrampaul=0x7f0200ec;
        public static final int wi_rsarwan=0x7f0200ed;
        public static final int wi_sbenn=0x7f0200ee;
        public static final int wi_schandrapaul=0x7f0200ef;
        public static final int zimbabwe_f=0x7f0200f0;
        public static final int zm_cervine=0x7f0200f1;
        public static final int zm_cmpofu=0x7f0200f2;
        public static final int zm_coventry=0x7f0200f3;
        public static final int zm_edwardr=0x7f0200f4;
        public static final int zm_elton=0x7f0200f5;
        public static final int zm_ervine=0x7f0200f6;
        public static final int zm_gcremer=0x7f0200f7;
        public static final int zm_glumb=0x7f0200f8;
        public static final int zm_putseya=0x7f0200f9;
        public static final int zm_rchakabva=0x7f0200fa;
        public static final int zm_rprice=0x7f0200fb;
        public static final int zm_rtaylor=0x7f0200fc;
        public static final int zm_smasakadza=0x7f0200fd;
        public static final int zm_swilliams=0x7f0200fe;
        public static final int zm_ttaibu=0x7f0200ff;
    }
    public static final class id {
        public static final int ad=0x7f070017;
        public static final int ad_ll=0x7f07001c;
        public static final int as_parent=0x7f070001;
        public static final int as_parentp=0x7f070034;
        public static final int bt_back=0x7f070019;
        public static final int button_all=0x7f070007;
        public static final int button_exit=0x7f070038;
        public static final int button_grounds=0x7f070005;
        public static final int button_groups=0x7f070006;
        public static final int button_livescore=0x7f070050;
        public static final int button_noti=0x7f070035;
        public static final int button_refresh=0x7f070036;
        public static final int button_teams=0x7f070004;
        public static final int divider_tv1=0x7f070033;
        public static final int divider_tv2=0x7f07003c;
        public static final int et_linearlayout02=0x7f070002;
        public static final int icon=0x7f070058;
        public static final int iv=0x7f070044;
        public static final int iv_1=0x7f07001f;
        public static final int iv_2=0x7f070020;
        public static final int iv_country=0x7f07002c;
        public static final int iv_flag=0x7f070011;
        public static final int iv_player=0x7f070026;
        public static final int ll_1=0x7f07004e;
        public static final int ll_footer=0x7f07004f;
        public static final int ll_header=0x7f070018;
        public static final int ll_result=0x7f07000e;
        public static final int mapview=0x7f07001d;
        public static final int pii_button_cancel=0x7f070042;
        public static final int pii_button_set=0x7f070041;
        public static final int pii_ll_1=0x7f07003e;
        public static final int pii_text=0x7f07003f;
        public static final int spinner=0x7f070040;
        public static final int table_grpa=0x7f07003a;
        public static final int table_grpaH=0x7f070039;
        public static final int table_grpb=0x7f07003d;
        public static final int table_grpbH=0x7f07003b;
        public static final int tabsLayout=0x7f07004c;
        public static final int tabsText=0x7f07004d;
        public static final int tr_1=0x7f070043;
        public static final int tr_scorecard=0x7f070022;
        public static final int tv_1=0x7f070003;
        public static final int tv_10=0x7f070045;
        public static final int tv_11=0x7f070046;
        public static final int tv_12=0x7f070047;
        public static final int tv_13=0x7f070048;
        public static final int tv_14=0x7f070049;
        public static final int tv_15=0x7f07004a;
        public static final int tv_16=0x7f07004b;
        public static final int tv_2=0x7f070021;
        public static final int tv_age=0x7f07002b;
        public static final int tv_age1=0x7f07002a;
        public static final int tv_batting=0x7f070030;
        public static final int tv_batting1=0x7f07002f;
        public static final int tv_bowling=0x7f070032;
        public static final int tv_bowling1=0x7f070031;
        public static final int tv_capacity=0x7f070012;
        public static final int tv_name=0x7f070013;
        public static final int tv_commentary=0x7f070025;
        public static final int tv_country=0x7f070027;
        public static final int tv_name1=0x7f070028;
        public static final int tv_d1=0x7f07001b;
        public static final int tv_date=0x7f070008;
        public static final int tv_dummy=0x7f070000;
        public static final int tv_duration=0x7f07005b;
        public static final int tv_established=0x7f070015;
        public static final int tv_finalmatch=0x7f07005e;
        public static final int tv_firstmatch=0x7f070016;
        public static final int tv_group=0x7f07000a;
        public static final int tv_groupname=0x7f070054;
        public static final int tv_header=0x7f07001a;
        public static final int tv_hosted=0x7f07005d;
        public static final int tv_live=0x7f070037;
        public static final int tv_lost=0x7f070057;
        public static final int tv_match=0x7f07000b;
        public static final int tv_matches=0x7f070055;
        public static final int tv_mheader=0x7f07001e;
        public static final int tv_venue=0x7f070014;
        public static final int tv_result=0x7f070010;
        public static final int tv_role=0x7f07002e;
        public static final int tv_role1=0x7f07002d;
        public static final int tv_score1=0x7f070023;
        public static final int tv_score2=0x7f070024;
        public static final int tv_scorecard=0x7f07000f;
        public static final int tv_span=0x7f070059;
        public static final int tv_specialrole=0x7f070029;
        public static final int tv_team=0x7f070052;
        public static final int tv_tied=0x7f070053;
        public static final int tv_time=0x7f070009;
        public static final int tv_tournament=0x7f07005c;
        public static final int tv_venue_ground=0x7f07000c;
        public static final int tv_venue_location=0x7f07000d;
        public static final int tv_won=0x7f070056;
        public static final int tv_year=0x7f07005a;
        public static final int webview_compontent=0x7f070051;
    }
    public static final class layout {
        public static final int dummy=0x7f030000;
        public static final int fixture=0x7f030001;
        public static final int fixture_row=0x7f030002;
        public static final int ground_row=0x7f030003;
        public static final int grounds=0x7f030004;
        public static final int live_match=0x7f030005;
        public static final int location=0x7f030006;
        public static final int main=0x7f030007;
        public static final int matchinfo=0x7f030008;
        public static final int player_row=0x7f030009;
        public static final int players=0x7f03000a;
        public static final int points_table=0x7f03000b;
        public static final int remove=0x7f03000c;
        public static final int spinner_dialog=0x7f03000d;
        public static final int table_row=0x7f03000e;
        public static final int table_row_sp=0x7f03000f;
        public static final int tabs_bg=0x7f030010;
        public static final int teams=0x7f030011;
        public static final int teams_row=0x7f030012;
        public static final int teams_row_ls=0x7f030013;
        public static final int worldcup_row=0x7f030014;
        public static final int worldcups=0x7f030015;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int databaseVersion=0x7f050002;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int PiiMediumFontBold=0x7f060005;
        public static final int PiiMediunFontMonospace=0x7f060003;
        public static final int PiiSmallFont=0x7f060001;
        public static final int PiiSmallFontBold=0x7f060004;
        public static final int PiiSmallFontHeading=0x7f060000;
        public static final int PiiSmallFontMonospace=0x7f060002;
        public static final int PiiTinyFont=0x7f060006;
        public static final int PiiTinyFontTableContent=0x7f060007;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004
        };
        /**
           <p>This symbol is the offset where the {@link com.norvatra.android.worldcup.R.attr#backgroundColor}
           attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           @attr name com.norvatra.android.worldcup:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
           <p>This symbol is the offset where the {@link com.norvatra.android.worldcup.R.attr#keywords}
           attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           @attr name com.norvatra.android.worldcup:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
           <p>This symbol is the offset where the {@link com.norvatra.android.worldcup.R.attr#refreshInterval}
           attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           @attr name com.norvatra.android.worldcup:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
           <p>This symbol is the offset where the {@link com.norvatra.android.worldcup.R.attr#secondaryTextColor}
           attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           @attr name com.norvatra.android.worldcup:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        /**
           <p>This symbol is the offset where the {@link com.norvatra.android.worldcup.R.attr#primaryTextColor}
           attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           @attr name com.norvatra.android.worldcup:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
    };
}
