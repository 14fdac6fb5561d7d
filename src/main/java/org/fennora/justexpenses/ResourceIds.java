/*
 * Holds resource ids as int fields, with one static nested class per resource kind, so callers
 * write ResourceIds.drawable.x or ResourceIds.string.y. Fields with hex-style names hold int
 * literals, and within each kind those literals share their upper digits: 0x7f08 for drawable,
 * 0x7f0a for id, 0x7f0d for layout, 0x7f13 for string. The id and layout classes also hold alias
 * fields that copy values from R.id and R.layout when the nested class is initialized. The
 * styleable class pairs int arrays with index fields that give each entry's position. No field is
 * final, so every value is read at run time.
 */
package org.fennora.justexpenses;

// Each field is named after the hex value of the resource id it holds.
public final class ResourceIds
{
  /**
   * Drawable ids, all literals. Each value's hex form equals the name's suffix: drawable_7f0800a4
   * holds 2131230884, which is 0x7f000000 (2130706432) plus 0x080000 (524288) plus 0xa4 (164).
   * Every value lies between 2131230884 and 2131231222, so all of them begin with 0x7f08.
   */
  public static final class drawable
  {
    /**
     * Being static but not final, these fields are not compile-time constants. They cannot be used
     * as case labels in a switch, each caller reads the field's current value rather than a copy
     * inlined at compile time, and an assignment anywhere changes what every later reader sees.
     */
    public static int drawable_7f0800a4 = 2131230884;
    public static int drawable_7f0800a6 = 2131230886;
    /**
     * After 0xa6 (2131230886) the suffix jumps to 0xba (2131230906). From here through 0x7f080147
     * the suffixes run without a gap, 142 fields, and each value is exactly one more than the line
     * above.
     */
    public static int drawable_7f0800ba = 2131230906;
    public static int drawable_7f0800bb = 2131230907;
    public static int drawable_7f0800bc = 2131230908;
    public static int drawable_7f0800bd = 2131230909;
    public static int drawable_7f0800be = 2131230910;
    public static int drawable_7f0800bf = 2131230911;
    public static int drawable_7f0800c0 = 2131230912;
    public static int drawable_7f0800c1 = 2131230913;
    public static int drawable_7f0800c2 = 2131230914;
    public static int drawable_7f0800c3 = 2131230915;
    public static int drawable_7f0800c4 = 2131230916;
    public static int drawable_7f0800c5 = 2131230917;
    public static int drawable_7f0800c6 = 2131230918;
    public static int drawable_7f0800c7 = 2131230919;
    public static int drawable_7f0800c8 = 2131230920;
    public static int drawable_7f0800c9 = 2131230921;
    public static int drawable_7f0800ca = 2131230922;
    public static int drawable_7f0800cb = 2131230923;
    public static int drawable_7f0800cc = 2131230924;
    public static int drawable_7f0800cd = 2131230925;
    public static int drawable_7f0800ce = 2131230926;
    public static int drawable_7f0800cf = 2131230927;
    public static int drawable_7f0800d0 = 2131230928;
    public static int drawable_7f0800d1 = 2131230929;
    public static int drawable_7f0800d2 = 2131230930;
    public static int drawable_7f0800d3 = 2131230931;
    public static int drawable_7f0800d4 = 2131230932;
    public static int drawable_7f0800d5 = 2131230933;
    public static int drawable_7f0800d6 = 2131230934;
    public static int drawable_7f0800d7 = 2131230935;
    public static int drawable_7f0800d8 = 2131230936;
    public static int drawable_7f0800d9 = 2131230937;
    public static int drawable_7f0800da = 2131230938;
    public static int drawable_7f0800db = 2131230939;
    public static int drawable_7f0800dc = 2131230940;
    public static int drawable_7f0800dd = 2131230941;
    public static int drawable_7f0800de = 2131230942;
    public static int drawable_7f0800df = 2131230943;
    public static int drawable_7f0800e0 = 2131230944;
    public static int drawable_7f0800e1 = 2131230945;
    public static int drawable_7f0800e2 = 2131230946;
    public static int drawable_7f0800e3 = 2131230947;
    public static int drawable_7f0800e4 = 2131230948;
    public static int drawable_7f0800e5 = 2131230949;
    public static int drawable_7f0800e6 = 2131230950;
    public static int drawable_7f0800e7 = 2131230951;
    public static int drawable_7f0800e8 = 2131230952;
    public static int drawable_7f0800e9 = 2131230953;
    public static int drawable_7f0800ea = 2131230954;
    public static int drawable_7f0800eb = 2131230955;
    public static int drawable_7f0800ec = 2131230956;
    public static int drawable_7f0800ed = 2131230957;
    public static int drawable_7f0800ee = 2131230958;
    public static int drawable_7f0800ef = 2131230959;
    public static int drawable_7f0800f0 = 2131230960;
    public static int drawable_7f0800f1 = 2131230961;
    public static int drawable_7f0800f2 = 2131230962;
    public static int drawable_7f0800f3 = 2131230963;
    public static int drawable_7f0800f4 = 2131230964;
    public static int drawable_7f0800f5 = 2131230965;
    public static int drawable_7f0800f6 = 2131230966;
    public static int drawable_7f0800f7 = 2131230967;
    public static int drawable_7f0800f8 = 2131230968;
    public static int drawable_7f0800f9 = 2131230969;
    public static int drawable_7f0800fa = 2131230970;
    public static int drawable_7f0800fb = 2131230971;
    public static int drawable_7f0800fc = 2131230972;
    public static int drawable_7f0800fd = 2131230973;
    public static int drawable_7f0800fe = 2131230974;
    public static int drawable_7f0800ff = 2131230975;
    /**
     * The suffix is sorted as a hex number, so 0x0ff above is followed by 0x100. The decimal
     * values stay in step: 2131230975, then 2131230976.
     */
    public static int drawable_7f080100 = 2131230976;
    public static int drawable_7f080101 = 2131230977;
    public static int drawable_7f080102 = 2131230978;
    public static int drawable_7f080103 = 2131230979;
    public static int drawable_7f080104 = 2131230980;
    public static int drawable_7f080105 = 2131230981;
    public static int drawable_7f080106 = 2131230982;
    public static int drawable_7f080107 = 2131230983;
    public static int drawable_7f080108 = 2131230984;
    public static int drawable_7f080109 = 2131230985;
    public static int drawable_7f08010a = 2131230986;
    public static int drawable_7f08010b = 2131230987;
    public static int drawable_7f08010c = 2131230988;
    public static int drawable_7f08010d = 2131230989;
    public static int drawable_7f08010e = 2131230990;
    public static int drawable_7f08010f = 2131230991;
    public static int drawable_7f080110 = 2131230992;
    public static int drawable_7f080111 = 2131230993;
    public static int drawable_7f080112 = 2131230994;
    public static int drawable_7f080113 = 2131230995;
    public static int drawable_7f080114 = 2131230996;
    public static int drawable_7f080115 = 2131230997;
    public static int drawable_7f080116 = 2131230998;
    public static int drawable_7f080117 = 2131230999;
    public static int drawable_7f080118 = 2131231000;
    public static int drawable_7f080119 = 2131231001;
    public static int drawable_7f08011a = 2131231002;
    public static int drawable_7f08011b = 2131231003;
    public static int drawable_7f08011c = 2131231004;
    public static int drawable_7f08011d = 2131231005;
    public static int drawable_7f08011e = 2131231006;
    public static int drawable_7f08011f = 2131231007;
    public static int drawable_7f080120 = 2131231008;
    public static int drawable_7f080121 = 2131231009;
    public static int drawable_7f080122 = 2131231010;
    public static int drawable_7f080123 = 2131231011;
    public static int drawable_7f080124 = 2131231012;
    public static int drawable_7f080125 = 2131231013;
    public static int drawable_7f080126 = 2131231014;
    public static int drawable_7f080127 = 2131231015;
    public static int drawable_7f080128 = 2131231016;
    public static int drawable_7f080129 = 2131231017;
    public static int drawable_7f08012a = 2131231018;
    public static int drawable_7f08012b = 2131231019;
    public static int drawable_7f08012c = 2131231020;
    public static int drawable_7f08012d = 2131231021;
    public static int drawable_7f08012e = 2131231022;
    public static int drawable_7f08012f = 2131231023;
    public static int drawable_7f080130 = 2131231024;
    public static int drawable_7f080131 = 2131231025;
    public static int drawable_7f080132 = 2131231026;
    public static int drawable_7f080133 = 2131231027;
    public static int drawable_7f080134 = 2131231028;
    public static int drawable_7f080135 = 2131231029;
    public static int drawable_7f080136 = 2131231030;
    public static int drawable_7f080137 = 2131231031;
    public static int drawable_7f080138 = 2131231032;
    public static int drawable_7f080139 = 2131231033;
    public static int drawable_7f08013a = 2131231034;
    public static int drawable_7f08013b = 2131231035;
    public static int drawable_7f08013c = 2131231036;
    public static int drawable_7f08013d = 2131231037;
    public static int drawable_7f08013e = 2131231038;
    public static int drawable_7f08013f = 2131231039;
    public static int drawable_7f080140 = 2131231040;
    public static int drawable_7f080141 = 2131231041;
    public static int drawable_7f080142 = 2131231042;
    public static int drawable_7f080143 = 2131231043;
    public static int drawable_7f080144 = 2131231044;
    public static int drawable_7f080145 = 2131231045;
    public static int drawable_7f080146 = 2131231046;
    public static int drawable_7f080147 = 2131231047;
    /**
     * The consecutive run ends here. 0x147 to 0x158 is a gap of 17, so the values go from
     * 2131231047 to 2131231064. Adding 1 to an id from the run above therefore does not always
     * give an id that this class lists.
     */
    public static int drawable_7f080158 = 2131231064;
    public static int drawable_7f08016d = 2131231085;
    public static int drawable_7f080171 = 2131231089;
    public static int drawable_7f080184 = 2131231108;
    public static int drawable_7f080186 = 2131231110;
    public static int drawable_7f080187 = 2131231111;
    public static int drawable_7f080188 = 2131231112;
    /**
     * 0x188 to 0x1f4 is the widest gap among the drawables: 108, from 2131231112 to 2131231220.
     */
    public static int drawable_7f0801f4 = 2131231220;
    public static int drawable_7f0801f5 = 2131231221;
    /**
     * The largest drawable value is 0x1f6, which is 502 above the base 2131230720 (0x7f080000),
     * giving 2131231222.
     */
    public static int drawable_7f0801f6 = 2131231222;
  }

  /**
   * View ids, in two groups. First come alias fields, each set from a field of R.id. Then come
   * hex-named fields that hold literals. The aliases read R.id, not the literal fields further
   * down, so assigning to one of those literals leaves every alias unchanged.
   */
  public static final class id
  {
    // Names the binding classes use (the same id under the name the layouts give it).
    public static int A = R.id.id_7f0a0089;
    /**
     * a and app_bar, a few lines below, copy the same field, R.id.app_bar, so they hold equal
     * values. A view found by one name matches a comparison against the other.
     */
    public static int a = R.id.app_bar;
    public static int A1 = R.id.duplicate_ic;
    /**
     * A2 copies R.id.stats_first_layout, the same source as stats_first_layout further down, so
     * the two fields are interchangeable by value.
     */
    public static int A2 = R.id.stats_first_layout;
    public static int a3 = R.id.id_7f0a025f;
    public static int a4 = R.id.id_7f0a0332;
    public static int a5 = R.id.id_7f0a036d;
    /**
     * The aliases are sorted by name with case ignored, not by value. Neighbouring lines here need
     * not hold neighbouring ids.
     */
    public static int animation_view = R.id.animation_view;
    public static int app_bar = R.id.app_bar;
    public static int B = R.id.id_7f0a008a;
    public static int B0 = R.id.id_7f0a00ed;
    public static int b3 = R.id.id_7f0a0260;
    /**
     * B3 and b3 just above are separate fields that copy different R.id entries. Java names are
     * case-sensitive, so getting the case wrong reads another view's id. The same holds for pairs
     * such as W2 and w2 or X2 and x2.
     */
    public static int B3 = R.id.id_7f0a02b5;
    public static int b4 = R.id.id_7f0a0333;
    public static int C1 = R.id.id_7f0a0193;
    public static int c3 = R.id.id_7f0a0261;
    public static int c5 = R.id.id_7f0a036f;
    /**
     * categories_first_layout copies R.id.contentLayout, not an entry with its own name. z2
     * further down copies the same entry, so both names give one value.
     */
    public static int categories_first_layout = R.id.contentLayout;
    public static int categories_first_list = R.id.categories_first_list;
    public static int categories_second_layout = R.id.categories_second_layout;
    public static int categories_second_list = R.id.categories_second_list;
    public static int category_list = R.id.category_list;
    public static int category_stats = R.id.id_7f0a009c;
    public static int D1 = R.id.edit_ic;
    public static int d3 = R.id.id_7f0a0262;
    public static int e3 = R.id.id_7f0a0263;
    public static int e4 = R.id.id_7f0a0335;
    public static int e5 = R.id.time;
    public static int empty_category = R.id.empty_category;
    public static int f3 = R.id.id_7f0a0264;
    public static int f4 = R.id.id_7f0a0336;
    public static int F4 = R.id.amount;
    /**
     * footer_view copies R.id.divider. The left-hand name does not have to match the R.id entry it
     * reads, so search by the right-hand side to find where an id comes from.
     */
    public static int footer_view = R.id.divider;
    public static int g = R.id.id_7f0a0039;
    public static int G = R.id.categoryChip;
    public static int g1 = R.id.id_7f0a015b;
    public static int g3 = R.id.id_7f0a0265;
    public static int g4 = R.id.category_percent_part;
    public static int H0 = R.id.id_7f0a00f4;
    public static int h3 = R.id.id_7f0a0266;
    public static int h4 = R.id.id_7f0a0338;
    public static int I0 = R.id.id_7f0a00f7;
    /**
     * i0 copies R.id.empty_category, the same source as empty_category above, so the two hold
     * equal values.
     */
    public static int i0 = R.id.empty_category;
    public static int i1 = R.id.duplicate_layout;
    public static int I2 = R.id.edit_layout;
    public static int i4 = R.id.id_7f0a0339;
    public static int J0 = R.id.id_7f0a00f8;
    public static int J1 = R.id.imageView;
    public static int j4 = R.id.id_7f0a033a;
    public static int j5 = R.id.id_7f0a0376;
    public static int K0 = R.id.id_7f0a00f9;
    public static int k0 = R.id.id_7f0a00cd;
    public static int k5 = R.id.id_7f0a0378;
    public static int L0 = R.id.id_7f0a00fa;
    public static int l0 = R.id.id_7f0a00ce;
    public static int l3 = R.id.id_7f0a027e;
    public static int L3 = R.id.id_7f0a030e;
    public static int l5 = R.id.category_total;
    /**
     * last_transactions copies R.id.id_7f0a01c0. This class also declares its own literal
     * id_7f0a01c0 (2131362240), but the alias reads R.id, not that field.
     */
    public static int last_transactions = R.id.id_7f0a01c0;
    public static int M0 = R.id.id_7f0a0101;
    public static int m0 = R.id.id_7f0a00cf;
    public static int m1 = R.id.id_7f0a0171;
    public static int M1 = R.id.categoryImage;
    public static int m3 = R.id.id_7f0a027f;
    public static int n = R.id.id_7f0a0076;
    public static int n0 = R.id.id_7f0a00d0;
    public static int n1 = R.id.id_7f0a0172;
    public static int o = R.id.id_7f0a007b;
    public static int O1 = R.id.id_7f0a01a1;
    public static int o4 = R.id.duplicate_title;
    public static int o5 = R.id.id_7f0a037c;
    public static int P = R.id.id_7f0a009d;
    public static int p0 = R.id.id_7f0a00df;
    public static int P4 = R.id.id_7f0a0361;
    public static int q0 = R.id.id_7f0a00e1;
    public static int Q3 = R.id.id_7f0a0317;
    public static int q5 = R.id.id_7f0a0381;
    public static int r = R.id.container;
    public static int r0 = R.id.id_7f0a00e2;
    public static int r2 = R.id.id_7f0a01cc;
    public static int R3 = R.id.id_7f0a0318;
    public static int r4 = R.id.categoryText;
    /**
     * report_by_period copies R.id.period_report. The words are reversed between the two names, so
     * a search for either name alone finds only one side.
     */
    public static int report_by_period = R.id.period_report;
    public static int s = R.id.id_7f0a007e;
    public static int S3 = R.id.id_7f0a031a;
    public static int S4 = R.id.id_7f0a0364;
    public static int stats_fifth_text = R.id.stats_fifth_text;
    public static int stats_first_button = R.id.stats_first_button;
    public static int stats_first_layout = R.id.stats_first_layout;
    public static int stats_first_text = R.id.stats_first_text;
    public static int stats_fourth_text = R.id.stats_fourth_text;
    public static int stats_second_button = R.id.stats_second_button;
    public static int stats_second_layout = R.id.stats_second_layout;
    public static int stats_second_text = R.id.stats_second_text;
    public static int stats_sixth_text = R.id.stats_sixth_text;
    public static int stats_third_text = R.id.stats_third_text;
    public static int t2 = R.id.id_7f0a01ce;
    /**
     * T3 and toolbar, a few lines below, both copy R.id.toolbar and always hold the same value.
     */
    public static int T3 = R.id.toolbar;
    public static int t3 = R.id.id_7f0a0299;
    public static int t4 = R.id.id_7f0a0345;
    public static int t5 = R.id.id_7f0a0386;
    /**
     * text_input copies R.id.search_input, while text_input_layout on the next line copies an
     * entry with its own name. The two sibling names therefore do not point at similarly named
     * entries.
     */
    public static int text_input = R.id.search_input;
    public static int text_input_layout = R.id.text_input_layout;
    public static int time_filter = R.id.time_filter;
    public static int toolbar = R.id.toolbar;
    public static int transaction_list = R.id.transaction_list;
    public static int u = R.id.id_7f0a0080;
    public static int u0 = R.id.id_7f0a00e5;
    public static int u3 = R.id.id_7f0a029a;
    public static int u4 = R.id.id_7f0a0346;
    public static int V2 = R.id.id_7f0a0244;
    public static int V3 = R.id.id_7f0a032b;
    public static int v3 = R.id.id_7f0a029b;
    public static int V4 = R.id.note;
    public static int w = R.id.id_7f0a0082;
    public static int W0 = R.id.id_7f0a0136;
    public static int w2 = R.id.id_7f0a01d1;
    public static int W2 = R.id.id_7f0a025b;
    public static int x2 = R.id.delete_layout;
    public static int X2 = R.id.id_7f0a025c;
    public static int X3 = R.id.category_name;
    public static int x4 = R.id.id_7f0a034a;
    public static int Y0 = R.id.id_7f0a0141;
    public static int y1 = R.id.button;
    public static int y2 = R.id.split_layout;
    public static int Y2 = R.id.id_7f0a025d;
    public static int Y3 = R.id.id_7f0a0330;
    public static int y4 = R.id.currency;
    public static int z = R.id.id_7f0a0088;
    public static int Z = R.id.id_7f0a00b6;
    public static int z2 = R.id.contentLayout;
    public static int Z2 = R.id.id_7f0a025e;
    public static int Z3 = R.id.id_7f0a0331;
    /**
     * z3 copies R.id.categories_second_list, the same source as categories_second_list above.
     */
    public static int z3 = R.id.categories_second_list;
    public static int Z4 = R.id.id_7f0a036c;

    /**
     * Hex-named view ids start here. The smallest, 0x7f0a000e, is 14 above 0x7f0a0000
     * (2131361792), giving 2131361806. The suffixes ascend but are sparse: 0x000e is followed
     * directly by 0x0032 (2131361842).
     */
    public static int id_7f0a000e = 2131361806;
    public static int id_7f0a0032 = 2131361842;
    public static int id_7f0a0033 = 2131361843;
    public static int id_7f0a0034 = 2131361844;
    public static int id_7f0a0035 = 2131361845;
    public static int id_7f0a0038 = 2131361848;
    public static int id_7f0a0039 = 2131361849;
    public static int id_7f0a003a = 2131361850;
    public static int id_7f0a003b = 2131361851;
    public static int id_7f0a0050 = 2131361872;
    public static int id_7f0a0052 = 2131361874;
    public static int id_7f0a0068 = 2131361896;
    public static int id_7f0a0071 = 2131361905;
    public static int id_7f0a0072 = 2131361906;
    public static int id_7f0a0077 = 2131361911;
    public static int id_7f0a0078 = 2131361912;
    public static int id_7f0a0079 = 2131361913;
    public static int id_7f0a007a = 2131361914;
    public static int id_7f0a007b = 2131361915;
    public static int id_7f0a007c = 2131361916;
    public static int id_7f0a007d = 2131361917;
    public static int id_7f0a007e = 2131361918;
    public static int id_7f0a007f = 2131361919;
    public static int id_7f0a0080 = 2131361920;
    public static int id_7f0a0081 = 2131361921;
    public static int id_7f0a0082 = 2131361922;
    public static int id_7f0a0083 = 2131361923;
    public static int id_7f0a0084 = 2131361924;
    public static int id_7f0a0086 = 2131361926;
    public static int id_7f0a0087 = 2131361927;
    public static int id_7f0a0088 = 2131361928;
    public static int id_7f0a0089 = 2131361929;
    public static int id_7f0a008a = 2131361930;
    public static int id_7f0a008b = 2131361931;
    public static int id_7f0a008c = 2131361932;
    public static int id_7f0a008d = 2131361933;
    public static int id_7f0a008e = 2131361934;
    public static int id_7f0a008f = 2131361935;
    public static int id_7f0a0090 = 2131361936;
    public static int id_7f0a0091 = 2131361937;
    public static int id_7f0a0096 = 2131361942;
    public static int id_7f0a0097 = 2131361943;
    public static int id_7f0a0098 = 2131361944;
    public static int id_7f0a00a1 = 2131361953;
    public static int id_7f0a00a4 = 2131361956;
    public static int id_7f0a00a7 = 2131361959;
    public static int id_7f0a00a8 = 2131361960;
    public static int id_7f0a00aa = 2131361962;
    public static int id_7f0a00ab = 2131361963;
    public static int id_7f0a00ad = 2131361965;
    public static int id_7f0a00ae = 2131361966;
    public static int id_7f0a00b0 = 2131361968;
    public static int id_7f0a00b1 = 2131361969;
    public static int id_7f0a00b2 = 2131361970;
    public static int id_7f0a00b3 = 2131361971;
    public static int id_7f0a00b4 = 2131361972;
    public static int id_7f0a00b5 = 2131361973;
    public static int id_7f0a00b6 = 2131361974;
    public static int id_7f0a00b7 = 2131361975;
    public static int id_7f0a00b8 = 2131361976;
    public static int id_7f0a00b9 = 2131361977;
    public static int id_7f0a00ba = 2131361978;
    public static int id_7f0a00c6 = 2131361990;
    public static int id_7f0a00c7 = 2131361991;
    public static int id_7f0a00c8 = 2131361992;
    public static int id_7f0a00c9 = 2131361993;
    public static int id_7f0a00d6 = 2131362006;
    public static int id_7f0a00d7 = 2131362007;
    public static int id_7f0a00d8 = 2131362008;
    public static int id_7f0a00d9 = 2131362009;
    public static int id_7f0a00da = 2131362010;
    public static int id_7f0a00db = 2131362011;
    public static int id_7f0a00dc = 2131362012;
    public static int id_7f0a00dd = 2131362013;
    public static int id_7f0a00de = 2131362014;
    public static int id_7f0a00df = 2131362015;
    public static int id_7f0a00e0 = 2131362016;
    public static int id_7f0a00e1 = 2131362017;
    public static int id_7f0a00e2 = 2131362018;
    public static int id_7f0a00e3 = 2131362019;
    public static int id_7f0a00e4 = 2131362020;
    public static int id_7f0a00e5 = 2131362021;
    public static int id_7f0a00e6 = 2131362022;
    public static int id_7f0a00e7 = 2131362023;
    public static int id_7f0a00e8 = 2131362024;
    public static int id_7f0a00ea = 2131362026;
    public static int id_7f0a00ed = 2131362029;
    public static int id_7f0a00ee = 2131362030;
    public static int id_7f0a00ef = 2131362031;
    public static int id_7f0a00f0 = 2131362032;
    public static int id_7f0a00f7 = 2131362039;
    /**
     * After 0x7f0a00f7 (2131362039) the next entry is 0x7f0a0118 (2131362072), 33 higher. No field
     * in this class holds the values in between.
     */
    public static int id_7f0a0118 = 2131362072;
    public static int id_7f0a011f = 2131362079;
    public static int id_7f0a0120 = 2131362080;
    public static int id_7f0a0121 = 2131362081;
    public static int id_7f0a0122 = 2131362082;
    public static int id_7f0a0123 = 2131362083;
    public static int id_7f0a0124 = 2131362084;
    public static int id_7f0a0129 = 2131362089;
    public static int id_7f0a012a = 2131362090;
    public static int id_7f0a012b = 2131362091;
    public static int id_7f0a0131 = 2131362097;
    public static int id_7f0a0136 = 2131362102;
    public static int id_7f0a013e = 2131362110;
    public static int id_7f0a013f = 2131362111;
    public static int id_7f0a0140 = 2131362112;
    public static int id_7f0a0141 = 2131362113;
    public static int id_7f0a0143 = 2131362115;
    public static int id_7f0a0144 = 2131362116;
    public static int id_7f0a0149 = 2131362121;
    public static int id_7f0a014f = 2131362127;
    public static int id_7f0a0156 = 2131362134;
    public static int id_7f0a0158 = 2131362136;
    public static int id_7f0a0161 = 2131362145;
    public static int id_7f0a0162 = 2131362146;
    public static int id_7f0a0163 = 2131362147;
    public static int id_7f0a0164 = 2131362148;
    public static int id_7f0a0165 = 2131362149;
    public static int id_7f0a0166 = 2131362150;
    public static int id_7f0a0167 = 2131362151;
    public static int id_7f0a0168 = 2131362152;
    public static int id_7f0a0169 = 2131362153;
    public static int id_7f0a016a = 2131362154;
    public static int id_7f0a0176 = 2131362166;
    /**
     * From 0x17e to 0x19c the suffixes run without a gap: 31 fields valued 2131362174 through
     * 2131362204.
     */
    public static int id_7f0a017e = 2131362174;
    public static int id_7f0a017f = 2131362175;
    public static int id_7f0a0180 = 2131362176;
    public static int id_7f0a0181 = 2131362177;
    public static int id_7f0a0182 = 2131362178;
    public static int id_7f0a0183 = 2131362179;
    public static int id_7f0a0184 = 2131362180;
    public static int id_7f0a0185 = 2131362181;
    public static int id_7f0a0186 = 2131362182;
    public static int id_7f0a0187 = 2131362183;
    public static int id_7f0a0188 = 2131362184;
    public static int id_7f0a0189 = 2131362185;
    public static int id_7f0a018a = 2131362186;
    public static int id_7f0a018b = 2131362187;
    public static int id_7f0a018c = 2131362188;
    public static int id_7f0a018d = 2131362189;
    public static int id_7f0a018e = 2131362190;
    public static int id_7f0a018f = 2131362191;
    public static int id_7f0a0190 = 2131362192;
    public static int id_7f0a0191 = 2131362193;
    public static int id_7f0a0192 = 2131362194;
    public static int id_7f0a0193 = 2131362195;
    public static int id_7f0a0194 = 2131362196;
    public static int id_7f0a0195 = 2131362197;
    public static int id_7f0a0196 = 2131362198;
    public static int id_7f0a0197 = 2131362199;
    public static int id_7f0a0198 = 2131362200;
    public static int id_7f0a0199 = 2131362201;
    public static int id_7f0a019a = 2131362202;
    public static int id_7f0a019b = 2131362203;
    public static int id_7f0a019c = 2131362204;
    public static int id_7f0a019f = 2131362207;
    public static int id_7f0a01a0 = 2131362208;
    public static int id_7f0a01a1 = 2131362209;
    public static int id_7f0a01a2 = 2131362210;
    public static int id_7f0a01a3 = 2131362211;
    public static int id_7f0a01a4 = 2131362212;
    public static int id_7f0a01a5 = 2131362213;
    public static int id_7f0a01a6 = 2131362214;
    public static int id_7f0a01a7 = 2131362215;
    public static int id_7f0a01a8 = 2131362216;
    public static int id_7f0a01a9 = 2131362217;
    public static int id_7f0a01aa = 2131362218;
    public static int id_7f0a01ab = 2131362219;
    public static int id_7f0a01ac = 2131362220;
    public static int id_7f0a01ad = 2131362221;
    public static int id_7f0a01ae = 2131362222;
    public static int id_7f0a01b0 = 2131362224;
    public static int id_7f0a01b1 = 2131362225;
    public static int id_7f0a01bc = 2131362236;
    public static int id_7f0a01bd = 2131362237;
    public static int id_7f0a01be = 2131362238;
    public static int id_7f0a01c0 = 2131362240;
    public static int id_7f0a01c1 = 2131362241;
    public static int id_7f0a01c2 = 2131362242;
    public static int id_7f0a01c3 = 2131362243;
    public static int id_7f0a01c4 = 2131362244;
    public static int id_7f0a01c5 = 2131362245;
    public static int id_7f0a01c6 = 2131362246;
    public static int id_7f0a01c7 = 2131362247;
    public static int id_7f0a01c8 = 2131362248;
    public static int id_7f0a01c9 = 2131362249;
    public static int id_7f0a01ca = 2131362250;
    public static int id_7f0a01cb = 2131362251;
    public static int id_7f0a01cc = 2131362252;
    public static int id_7f0a01ce = 2131362254;
    public static int id_7f0a01cf = 2131362255;
    public static int id_7f0a01ee = 2131362286;
    public static int id_7f0a01ef = 2131362287;
    public static int id_7f0a01f0 = 2131362288;
    public static int id_7f0a01f1 = 2131362289;
    public static int id_7f0a01f2 = 2131362290;
    public static int id_7f0a0216 = 2131362326;
    public static int id_7f0a021d = 2131362333;
    public static int id_7f0a021f = 2131362335;
    public static int id_7f0a0220 = 2131362336;
    public static int id_7f0a022c = 2131362348;
    public static int id_7f0a022d = 2131362349;
    public static int id_7f0a022e = 2131362350;
    public static int id_7f0a0230 = 2131362352;
    public static int id_7f0a0244 = 2131362372;
    public static int id_7f0a0245 = 2131362373;
    public static int id_7f0a0246 = 2131362374;
    public static int id_7f0a0247 = 2131362375;
    public static int id_7f0a0248 = 2131362376;
    public static int id_7f0a0249 = 2131362377;
    public static int id_7f0a024a = 2131362378;
    public static int id_7f0a024b = 2131362379;
    public static int id_7f0a024c = 2131362380;
    public static int id_7f0a024d = 2131362381;
    public static int id_7f0a024e = 2131362382;
    public static int id_7f0a024f = 2131362383;
    public static int id_7f0a0259 = 2131362393;
    public static int id_7f0a025c = 2131362396;
    public static int id_7f0a0264 = 2131362404;
    public static int id_7f0a0266 = 2131362406;
    public static int id_7f0a0267 = 2131362407;
    public static int id_7f0a026b = 2131362411;
    public static int id_7f0a0273 = 2131362419;
    public static int id_7f0a0278 = 2131362424;
    public static int id_7f0a027c = 2131362428;
    public static int id_7f0a027d = 2131362429;
    public static int id_7f0a027e = 2131362430;
    public static int id_7f0a027f = 2131362431;
    public static int id_7f0a0280 = 2131362432;
    public static int id_7f0a0281 = 2131362433;
    public static int id_7f0a0282 = 2131362434;
    public static int id_7f0a0283 = 2131362435;
    public static int id_7f0a0284 = 2131362436;
    public static int id_7f0a0285 = 2131362437;
    public static int id_7f0a0290 = 2131362448;
    public static int id_7f0a029b = 2131362459;
    public static int id_7f0a029d = 2131362461;
    public static int id_7f0a02b3 = 2131362483;
    public static int id_7f0a02c8 = 2131362504;
    public static int id_7f0a02ce = 2131362510;
    public static int id_7f0a02cf = 2131362511;
    public static int id_7f0a02d0 = 2131362512;
    public static int id_7f0a02d2 = 2131362514;
    public static int id_7f0a02e3 = 2131362531;
    public static int id_7f0a02e5 = 2131362533;
    public static int id_7f0a02f4 = 2131362548;
    public static int id_7f0a02f6 = 2131362550;
    public static int id_7f0a02f7 = 2131362551;
    public static int id_7f0a02f9 = 2131362553;
    public static int id_7f0a02fa = 2131362554;
    public static int id_7f0a02fd = 2131362557;
    public static int id_7f0a02fe = 2131362558;
    public static int id_7f0a0300 = 2131362560;
    public static int id_7f0a0301 = 2131362561;
    public static int id_7f0a0304 = 2131362564;
    public static int id_7f0a0310 = 2131362576;
    public static int id_7f0a0312 = 2131362578;
    public static int id_7f0a0313 = 2131362579;
    public static int id_7f0a0314 = 2131362580;
    public static int id_7f0a0315 = 2131362581;
    public static int id_7f0a0316 = 2131362582;
    public static int id_7f0a0317 = 2131362583;
    public static int id_7f0a0318 = 2131362584;
    public static int id_7f0a0319 = 2131362585;
    public static int id_7f0a031a = 2131362586;
    public static int id_7f0a031b = 2131362587;
    public static int id_7f0a031c = 2131362588;
    public static int id_7f0a031d = 2131362589;
    public static int id_7f0a031e = 2131362590;
    public static int id_7f0a031f = 2131362591;
    public static int id_7f0a0320 = 2131362592;
    public static int id_7f0a0321 = 2131362593;
    public static int id_7f0a0322 = 2131362594;
    public static int id_7f0a0323 = 2131362595;
    public static int id_7f0a0324 = 2131362596;
    public static int id_7f0a0325 = 2131362597;
    public static int id_7f0a0326 = 2131362598;
    public static int id_7f0a0327 = 2131362599;
    public static int id_7f0a0328 = 2131362600;
    public static int id_7f0a0329 = 2131362601;
    public static int id_7f0a032a = 2131362602;
    public static int id_7f0a032b = 2131362603;
    public static int id_7f0a032c = 2131362604;
    public static int id_7f0a032d = 2131362605;
    public static int id_7f0a032e = 2131362606;
    public static int id_7f0a032f = 2131362607;
    /**
     * The suffix skips 0x330 here, going from 0x32f (2131362607) to 0x331 (2131362609).
     */
    public static int id_7f0a0331 = 2131362609;
    public static int id_7f0a0332 = 2131362610;
    public static int id_7f0a0333 = 2131362611;
    public static int id_7f0a0334 = 2131362612;
    public static int id_7f0a0335 = 2131362613;
    public static int id_7f0a0336 = 2131362614;
    public static int id_7f0a0337 = 2131362615;
    public static int id_7f0a0338 = 2131362616;
    public static int id_7f0a033a = 2131362618;
    public static int id_7f0a033c = 2131362620;
    public static int id_7f0a033d = 2131362621;
    public static int id_7f0a033e = 2131362622;
    public static int id_7f0a033f = 2131362623;
    public static int id_7f0a0340 = 2131362624;
    public static int id_7f0a0341 = 2131362625;
    public static int id_7f0a0342 = 2131362626;
    public static int id_7f0a0343 = 2131362627;
    public static int id_7f0a0344 = 2131362628;
    public static int id_7f0a0345 = 2131362629;
    public static int id_7f0a0346 = 2131362630;
    public static int id_7f0a0347 = 2131362631;
    public static int id_7f0a0348 = 2131362632;
    public static int id_7f0a0349 = 2131362633;
    public static int id_7f0a034a = 2131362634;
    public static int id_7f0a034b = 2131362635;
    public static int id_7f0a034c = 2131362636;
    public static int id_7f0a034d = 2131362637;
    public static int id_7f0a034e = 2131362638;
    public static int id_7f0a034f = 2131362639;
    public static int id_7f0a0350 = 2131362640;
    public static int id_7f0a0351 = 2131362641;
    public static int id_7f0a0352 = 2131362642;
    public static int id_7f0a0353 = 2131362643;
    public static int id_7f0a0354 = 2131362644;
    public static int id_7f0a0355 = 2131362645;
    public static int id_7f0a0356 = 2131362646;
    public static int id_7f0a0358 = 2131362648;
    public static int id_7f0a0359 = 2131362649;
    public static int id_7f0a035a = 2131362650;
    public static int id_7f0a035b = 2131362651;
    public static int id_7f0a035c = 2131362652;
    public static int id_7f0a035d = 2131362653;
    public static int id_7f0a0361 = 2131362657;
    public static int id_7f0a0364 = 2131362660;
    public static int id_7f0a0365 = 2131362661;
    /**
     * The last view id: 0x366 is 870, so 2131361792 + 870 = 2131362662, the largest literal in
     * this class.
     */
    public static int id_7f0a0366 = 2131362662;
  }

  /**
   * Layout ids, split like the id class into alias fields copied from R.layout and hex-named
   * literals. Each literal is 0x7f0d0000 (2131558400) plus the name's last four hex digits.
   */
  public static final class layout
  {
    // Names the binding classes use.
    public static int f_categories = R.layout.f_categories;
    /**
     * The f_ aliases copy R.layout entries of the same name. The one-letter aliases below copy
     * differently named entries; for example, o reads R.layout.b_s_subscription. Look at the
     * right-hand side to know which layout a name gives.
     */
    public static int f_category_detail = R.layout.f_category_detail;
    public static int f_category_list = R.layout.f_category_list;
    public static int f_category_transaction = R.layout.f_category_transaction;
    public static int f_filter = R.layout.f_filter;
    public static int f_organise_category = R.layout.f_organise_category;
    public static int f_pick_categories = R.layout.f_pick_categories;
    public static int o = R.layout.b_s_subscription;
    public static int P = R.layout.li_category;
    /**
     * p and P two lines up are distinct fields that read different R.layout entries, because Java
     * names are case-sensitive.
     */
    public static int p = R.layout.b_s_transaction_menu;
    public static int S = R.layout.li_expense;
    public static int U = R.layout.li_organise_category;
    public static int V = R.layout.li_pick_category;
    public static int X = R.layout.li_top_category;
    public static int Z = R.layout.li_transaction;

    /**
     * layout_7f0d0000 holds exactly the base 2131558400, and layout_7f0d0001 holds the next
     * integer. After that the suffix jumps to 0x001e, which is 2131558430.
     */
    public static int layout_7f0d0000 = 2131558400;
    public static int layout_7f0d0001 = 2131558401;
    public static int layout_7f0d001e = 2131558430;
    public static int layout_7f0d001f = 2131558431;
    public static int layout_7f0d0020 = 2131558432;
    public static int layout_7f0d0021 = 2131558433;
    public static int layout_7f0d0022 = 2131558434;
    public static int layout_7f0d0023 = 2131558435;
    public static int layout_7f0d0024 = 2131558436;
    public static int layout_7f0d0025 = 2131558437;
    public static int layout_7f0d0026 = 2131558438;
    public static int layout_7f0d0027 = 2131558439;
    public static int layout_7f0d0028 = 2131558440;
    public static int layout_7f0d0029 = 2131558441;
    public static int layout_7f0d002a = 2131558442;
    public static int layout_7f0d002b = 2131558443;
    public static int layout_7f0d002e = 2131558446;
    public static int layout_7f0d002f = 2131558447;
    public static int layout_7f0d0031 = 2131558449;
    public static int layout_7f0d0032 = 2131558450;
    public static int layout_7f0d0033 = 2131558451;
    public static int layout_7f0d003a = 2131558458;
    /**
     * From 0x004d to 0x005f the suffixes run without a gap: 19 layouts valued 2131558477 through
     * 2131558495.
     */
    public static int layout_7f0d004d = 2131558477;
    public static int layout_7f0d004e = 2131558478;
    public static int layout_7f0d004f = 2131558479;
    public static int layout_7f0d0050 = 2131558480;
    public static int layout_7f0d0051 = 2131558481;
    public static int layout_7f0d0052 = 2131558482;
    public static int layout_7f0d0053 = 2131558483;
    public static int layout_7f0d0054 = 2131558484;
    public static int layout_7f0d0055 = 2131558485;
    public static int layout_7f0d0056 = 2131558486;
    public static int layout_7f0d0057 = 2131558487;
    public static int layout_7f0d0058 = 2131558488;
    public static int layout_7f0d0059 = 2131558489;
    public static int layout_7f0d005a = 2131558490;
    public static int layout_7f0d005b = 2131558491;
    public static int layout_7f0d005c = 2131558492;
    public static int layout_7f0d005d = 2131558493;
    public static int layout_7f0d005e = 2131558494;
    public static int layout_7f0d005f = 2131558495;
    public static int layout_7f0d0064 = 2131558500;
    public static int layout_7f0d0065 = 2131558501;
    public static int layout_7f0d0066 = 2131558502;
    public static int layout_7f0d0067 = 2131558503;
    public static int layout_7f0d0068 = 2131558504;
    public static int layout_7f0d0069 = 2131558505;
    public static int layout_7f0d006a = 2131558506;
    public static int layout_7f0d006b = 2131558507;
    public static int layout_7f0d006c = 2131558508;
    public static int layout_7f0d006d = 2131558509;
    public static int layout_7f0d006e = 2131558510;
    public static int layout_7f0d006f = 2131558511;
    public static int layout_7f0d0070 = 2131558512;
    /**
     * The last layout literal stands apart from the rest. 0xbf is 191, giving 2131558591, after a
     * run that ends at 0x0070 (2131558512).
     */
    public static int layout_7f0d00bf = 2131558591;
  }

  /**
   * String ids, all hex-named literals with no aliases. Each is 0x7f130000 (2131951616) plus the
   * suffix: string_7f130023 is 2131951616 + 35 = 2131951651.
   */
  public static final class string
  {
    public static int string_7f130023 = 2131951651;
    public static int string_7f130027 = 2131951655;
    public static int string_7f13002a = 2131951658;
    public static int string_7f13002b = 2131951659;
    public static int string_7f13002c = 2131951660;
    public static int string_7f13002d = 2131951661;
    public static int string_7f13002e = 2131951662;
    public static int string_7f13002f = 2131951663;
    public static int string_7f130030 = 2131951664;
    public static int string_7f130034 = 2131951668;
    public static int string_7f13003d = 2131951677;
    public static int string_7f13003e = 2131951678;
    public static int string_7f13003f = 2131951679;
    public static int string_7f130040 = 2131951680;
    public static int string_7f130048 = 2131951688;
    public static int string_7f13004b = 2131951691;
    public static int string_7f13004c = 2131951692;
    public static int string_7f13004d = 2131951693;
    public static int string_7f13004e = 2131951694;
    public static int string_7f130054 = 2131951700;
    public static int string_7f130069 = 2131951721;
    public static int string_7f13006b = 2131951723;
    public static int string_7f13006c = 2131951724;
    public static int string_7f130071 = 2131951729;
    public static int string_7f130074 = 2131951732;
    public static int string_7f130075 = 2131951733;
    public static int string_7f130077 = 2131951735;
    public static int string_7f130079 = 2131951737;
    public static int string_7f13007a = 2131951738;
    public static int string_7f13007f = 2131951743;
    public static int string_7f130083 = 2131951747;
    public static int string_7f130084 = 2131951748;
    public static int string_7f130085 = 2131951749;
    public static int string_7f130087 = 2131951751;
    public static int string_7f130090 = 2131951760;
    public static int string_7f130099 = 2131951769;
    public static int string_7f13009a = 2131951770;
    public static int string_7f13009b = 2131951771;
    public static int string_7f13009e = 2131951774;
    public static int string_7f1300a1 = 2131951777;
    public static int string_7f1300a2 = 2131951778;
    public static int string_7f1300a3 = 2131951779;
    public static int string_7f1300a4 = 2131951780;
    public static int string_7f1300a6 = 2131951782;
    public static int string_7f1300aa = 2131951786;
    public static int string_7f1300bb = 2131951803;
    public static int string_7f1300bc = 2131951804;
    public static int string_7f1300bd = 2131951805;
    public static int string_7f1300be = 2131951806;
    public static int string_7f1300d6 = 2131951830;
    public static int string_7f1300d9 = 2131951833;
    public static int string_7f1300da = 2131951834;
    /**
     * A wide gap starts here. 0xda (2131951834) is followed by 0x11d (2131951901), 67 apart.
     */
    public static int string_7f13011d = 2131951901;
    public static int string_7f13011f = 2131951903;
    public static int string_7f130120 = 2131951904;
    public static int string_7f130122 = 2131951906;
    public static int string_7f13012d = 2131951917;
    public static int string_7f13012e = 2131951918;
    public static int string_7f13012f = 2131951919;
    public static int string_7f130134 = 2131951924;
    public static int string_7f130137 = 2131951927;
    public static int string_7f130138 = 2131951928;
    public static int string_7f130139 = 2131951929;
    public static int string_7f13013d = 2131951933;
    public static int string_7f130146 = 2131951942;
    public static int string_7f130147 = 2131951943;
    public static int string_7f130149 = 2131951945;
    public static int string_7f13014a = 2131951946;
    public static int string_7f13014b = 2131951947;
    public static int string_7f130158 = 2131951960;
    public static int string_7f130163 = 2131951971;
    public static int string_7f13016d = 2131951981;
    public static int string_7f130177 = 2131951991;
    public static int string_7f130178 = 2131951992;
    public static int string_7f130183 = 2131952003;
    public static int string_7f130185 = 2131952005;
    public static int string_7f130186 = 2131952006;
    public static int string_7f130187 = 2131952007;
    public static int string_7f130188 = 2131952008;
    public static int string_7f13018c = 2131952012;
    public static int string_7f13018f = 2131952015;
    public static int string_7f130191 = 2131952017;
    public static int string_7f130197 = 2131952023;
    public static int string_7f130198 = 2131952024;
    public static int string_7f130199 = 2131952025;
    public static int string_7f13019a = 2131952026;
    public static int string_7f13019b = 2131952027;
    /**
     * The last string id: 0x19c is 412, so 2131951616 + 412 = 2131952028.
     */
    public static int string_7f13019c = 2131952028;
  }

  /**
   * Array resource ids, the smallest values in the class. The base 0x7f030000 is 2130903040, so
   * array_7f030001 is 2130903041, and array_7f03000e, with suffix 14, is 2130903054.
   */
  public static final class array
  {
    public static int array_7f030001 = 2130903041;
    public static int array_7f030002 = 2130903042;
    /**
     * The suffixes skip 3, 4, 7 and 10, so the ten fields span 2130903041 to 2130903054 with four
     * holes.
     */
    public static int array_7f030005 = 2130903045;
    public static int array_7f030006 = 2130903046;
    public static int array_7f030008 = 2130903048;
    public static int array_7f030009 = 2130903049;
    public static int array_7f03000b = 2130903051;
    public static int array_7f03000c = 2130903052;
    public static int array_7f03000d = 2130903053;
    public static int array_7f03000e = 2130903054;
  }

  /**
   * Color ids, based at 0x7f060000 = 2131099648. color_7f060044 adds 0x44 = 68, giving 2131099716.
   */
  public static final class color
  {
    public static int color_7f060037 = 2131099703;
    public static int color_7f060039 = 2131099705;
    public static int color_7f06003b = 2131099707;
    public static int color_7f06003c = 2131099708;
    /**
     * The suffix goes from 0x3c to 0x3f, so the values go from 2131099708 to 2131099711.
     */
    public static int color_7f06003f = 2131099711;
    public static int color_7f060040 = 2131099712;
    public static int color_7f060041 = 2131099713;
    public static int color_7f060042 = 2131099714;
    public static int color_7f060044 = 2131099716;
  }

  /**
   * Styleable data. Each int[] lists attribute ids, and the int fields after it give the position
   * of one attribute inside that array. All array entries are 0x7f04 values. The arrays are
   * public, static and not final, so each is one shared array object: any code can overwrite its
   * elements or repoint the field, and every reader sees the change.
   */
  public static final class styleable
  {
    /**
     * A single-element array. 2130969582 is 0x7f040000 (2130968576) plus 0x3ee (1006). The index
     * field below is 0 because the array has only that one slot.
     */
    public static int[] styleable_7f0403ee = {2130969582};
    public static int styleable_7f0403ee_attr_7f0403ee = 0;
    /**
     * Five attribute ids in ascending order. The first is 0x7f0401b7 (2130969015) and the rest are
     * 0x1ba through 0x1bd (2130969018 to 2130969021), so the suffix skips 0x1b8 and 0x1b9 between
     * slots 0 and 1.
     */
    public static int[] styleable_7f0401b7 = {2130969015, 2130969018, 2130969019, 2130969020, 2130969021};
    /**
     * Index constants for the array above, one per slot from 0 to 4. Each name ends in the
     * attribute it locates: attr_7f0401bc is 3, and styleable_7f0401b7[3] is 2130969020, which is
     * 0x7f0401bc. Reordering the array without renumbering these fields would make them point at
     * other attributes.
     */
    public static int styleable_7f0401b7_attr_7f0401b7 = 0;
    public static int styleable_7f0401b7_attr_7f0401ba = 1;
    public static int styleable_7f0401b7_attr_7f0401bb = 2;
    public static int styleable_7f0401b7_attr_7f0401bc = 3;
    /**
     * 4 is the highest valid index for the five-element array. Index 5 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int styleable_7f0401b7_attr_7f0401bd = 4;
  }

  /**
   * Holds a single style id.
   */
  public static final class style
  {
    /**
     * 0x7f140000 is 2132017152, and adding 0x11 = 17 gives 2132017169, the largest value anywhere
     * in the class.
     */
    public static int style_7f140011 = 2132017169;
  }

  /**
   * Declares no fields, even though the styleable arrays above hold 0x7f04 values. In this class
   * those attribute ids appear only inside the styleable arrays.
   */
  public static final class attr
  {
  }

  /**
   * Empty. ResourceIds.dimen can be named as a type, but any access such as ResourceIds.dimen.x
   * fails to compile.
   */
  public static final class dimen
  {
  }

  public static final class font
  {
  }

  public static final class menu
  {
  }

  public static final class mipmap
  {
  }

  public static final class raw
  {
  }

  /**
   * The last nested class, also empty. All seven classes from attr to xml declare no members, so
   * using an id of one of these kinds through ResourceIds needs a field declared here first.
   */
  public static final class xml
  {
  }
}
