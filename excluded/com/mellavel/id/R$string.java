/*
 * Declares 384 public static final int constants and no methods, in three kinds: a block of 59
 * agcConfigKey values, a block of 300 resourceKey values, and single named values such as
 * app_name, save, share and use_gpu. Each is a compile-time constant, so a class that reads one
 * gets the number copied into its own code, and editing a value here changes nothing for that
 * class until it is recompiled. Fields are declared in strictly ascending value order from
 * 2131820571 to 2131821475, so no two fields share a value. The class holds no mutable state and
 * needs no call order.
 */
package com.mellavel.id;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public no-argument one, but an instance carries no state because every member is static.
 * Because every field is a constant variable, reading one does not trigger initialization of this
 * class.
 */
public final class R$string {
    /**
     * First of 59 consecutive values: agcConfigKeyNN equals 2131820571 plus NN minus one, for
     * example agcConfigKey10 = 2131820571 + 9 = 2131820580. The two-digit suffix is zero-padded,
     * so names from 01 to 09 keep the same width as 10 to 59.
     */
    public static final int agcConfigKey01 = 2131820571;
    public static final int agcConfigKey02 = 2131820572;
    public static final int agcConfigKey03 = 2131820573;
    public static final int agcConfigKey04 = 2131820574;
    public static final int agcConfigKey05 = 2131820575;
    public static final int agcConfigKey06 = 2131820576;
    public static final int agcConfigKey07 = 2131820577;
    public static final int agcConfigKey08 = 2131820578;
    public static final int agcConfigKey09 = 2131820579;
    public static final int agcConfigKey10 = 2131820580;
    public static final int agcConfigKey11 = 2131820581;
    public static final int agcConfigKey12 = 2131820582;
    public static final int agcConfigKey13 = 2131820583;
    public static final int agcConfigKey14 = 2131820584;
    public static final int agcConfigKey15 = 2131820585;
    public static final int agcConfigKey16 = 2131820586;
    public static final int agcConfigKey17 = 2131820587;
    public static final int agcConfigKey18 = 2131820588;
    public static final int agcConfigKey19 = 2131820589;
    public static final int agcConfigKey20 = 2131820590;
    public static final int agcConfigKey21 = 2131820591;
    public static final int agcConfigKey22 = 2131820592;
    public static final int agcConfigKey23 = 2131820593;
    public static final int agcConfigKey24 = 2131820594;
    public static final int agcConfigKey25 = 2131820595;
    public static final int agcConfigKey26 = 2131820596;
    public static final int agcConfigKey27 = 2131820597;
    public static final int agcConfigKey28 = 2131820598;
    public static final int agcConfigKey29 = 2131820599;
    /**
     * The formula still holds across the block, for example agcConfigKey30 = 2131820571 + 29 =
     * 2131820600. A new key inserted in the middle would force renumbering of every later key to
     * keep this rule.
     */
    public static final int agcConfigKey30 = 2131820600;
    public static final int agcConfigKey31 = 2131820601;
    public static final int agcConfigKey32 = 2131820602;
    public static final int agcConfigKey33 = 2131820603;
    public static final int agcConfigKey34 = 2131820604;
    public static final int agcConfigKey35 = 2131820605;
    public static final int agcConfigKey36 = 2131820606;
    public static final int agcConfigKey37 = 2131820607;
    public static final int agcConfigKey38 = 2131820608;
    public static final int agcConfigKey39 = 2131820609;
    public static final int agcConfigKey40 = 2131820610;
    public static final int agcConfigKey41 = 2131820611;
    public static final int agcConfigKey42 = 2131820612;
    public static final int agcConfigKey43 = 2131820613;
    public static final int agcConfigKey44 = 2131820614;
    public static final int agcConfigKey45 = 2131820615;
    public static final int agcConfigKey46 = 2131820616;
    public static final int agcConfigKey47 = 2131820617;
    public static final int agcConfigKey48 = 2131820618;
    public static final int agcConfigKey49 = 2131820619;
    public static final int agcConfigKey50 = 2131820620;
    public static final int agcConfigKey51 = 2131820621;
    public static final int agcConfigKey52 = 2131820622;
    public static final int agcConfigKey53 = 2131820623;
    public static final int agcConfigKey54 = 2131820624;
    public static final int agcConfigKey55 = 2131820625;
    public static final int agcConfigKey56 = 2131820626;
    public static final int agcConfigKey57 = 2131820627;
    public static final int agcConfigKey58 = 2131820628;
    /**
     * Last value of the agcConfigKey block, 2131820571 + 58 = 2131820629. The next field,
     * app_name, jumps by 154 to 2131820783, so the values between are not used by any field in
     * this class.
     */
    public static final int agcConfigKey59 = 2131820629;
    /**
     * Single value, not part of a numbered block; the next field, camera_category, is 4 higher at
     * 2131820787.
     */
    public static final int app_name = 2131820783;
    /**
     * Values from here to int8_quantization_summary rise with uneven gaps (787, 818, 825, 826,
     * 835, 836, 837 in the last three digits), so no offset rule links them the way the numbered
     * blocks are linked.
     */
    public static final int camera_category = 2131820787;
    public static final int default_camera_face = 2131820818;
    /**
     * A name and its _summary partner sit on adjacent values, 2131820825 and 2131820826, so
     * summary = base + 1 for this pair. The same holds for int8_quantization and for use_gpu
     * further down.
     */
    public static final int fp16_quantization = 2131820825;
    public static final int fp16_quantization_summary = 2131820826;
    /**
     * 2131820835 sits directly before int8_quantization at 2131820836, with no gap between them.
     */
    public static final int inference_cost_time = 2131820835;
    public static final int int8_quantization = 2131820836;
    /**
     * 2131820837 is one below resourceKey001 at 2131820838, so the range from inference_cost_time
     * through resourceKey300 has no gaps.
     */
    public static final int int8_quantization_summary = 2131820837;
    /**
     * First of 300 consecutive values: resourceKeyNNN equals 2131820838 plus NNN minus one, for
     * example resourceKey050 = 2131820838 + 49 = 2131820887. The suffix is zero-padded to three
     * digits.
     */
    public static final int resourceKey001 = 2131820838;
    public static final int resourceKey002 = 2131820839;
    public static final int resourceKey003 = 2131820840;
    public static final int resourceKey004 = 2131820841;
    public static final int resourceKey005 = 2131820842;
    public static final int resourceKey006 = 2131820843;
    public static final int resourceKey007 = 2131820844;
    public static final int resourceKey008 = 2131820845;
    public static final int resourceKey009 = 2131820846;
    public static final int resourceKey010 = 2131820847;
    public static final int resourceKey011 = 2131820848;
    public static final int resourceKey012 = 2131820849;
    public static final int resourceKey013 = 2131820850;
    public static final int resourceKey014 = 2131820851;
    public static final int resourceKey015 = 2131820852;
    public static final int resourceKey016 = 2131820853;
    public static final int resourceKey017 = 2131820854;
    public static final int resourceKey018 = 2131820855;
    public static final int resourceKey019 = 2131820856;
    public static final int resourceKey020 = 2131820857;
    public static final int resourceKey021 = 2131820858;
    public static final int resourceKey022 = 2131820859;
    public static final int resourceKey023 = 2131820860;
    public static final int resourceKey024 = 2131820861;
    public static final int resourceKey025 = 2131820862;
    public static final int resourceKey026 = 2131820863;
    public static final int resourceKey027 = 2131820864;
    public static final int resourceKey028 = 2131820865;
    public static final int resourceKey029 = 2131820866;
    public static final int resourceKey030 = 2131820867;
    public static final int resourceKey031 = 2131820868;
    public static final int resourceKey032 = 2131820869;
    public static final int resourceKey033 = 2131820870;
    public static final int resourceKey034 = 2131820871;
    public static final int resourceKey035 = 2131820872;
    public static final int resourceKey036 = 2131820873;
    public static final int resourceKey037 = 2131820874;
    public static final int resourceKey038 = 2131820875;
    public static final int resourceKey039 = 2131820876;
    public static final int resourceKey040 = 2131820877;
    public static final int resourceKey041 = 2131820878;
    public static final int resourceKey042 = 2131820879;
    public static final int resourceKey043 = 2131820880;
    public static final int resourceKey044 = 2131820881;
    public static final int resourceKey045 = 2131820882;
    public static final int resourceKey046 = 2131820883;
    public static final int resourceKey047 = 2131820884;
    public static final int resourceKey048 = 2131820885;
    public static final int resourceKey049 = 2131820886;
    public static final int resourceKey050 = 2131820887;
    /**
     * The offset rule checks out halfway through the first hundred: resourceKey051 = 2131820838 +
     * 50 = 2131820888.
     */
    public static final int resourceKey051 = 2131820888;
    public static final int resourceKey052 = 2131820889;
    public static final int resourceKey053 = 2131820890;
    public static final int resourceKey054 = 2131820891;
    public static final int resourceKey055 = 2131820892;
    public static final int resourceKey056 = 2131820893;
    public static final int resourceKey057 = 2131820894;
    public static final int resourceKey058 = 2131820895;
    public static final int resourceKey059 = 2131820896;
    public static final int resourceKey060 = 2131820897;
    public static final int resourceKey061 = 2131820898;
    public static final int resourceKey062 = 2131820899;
    public static final int resourceKey063 = 2131820900;
    public static final int resourceKey064 = 2131820901;
    public static final int resourceKey065 = 2131820902;
    public static final int resourceKey066 = 2131820903;
    public static final int resourceKey067 = 2131820904;
    public static final int resourceKey068 = 2131820905;
    public static final int resourceKey069 = 2131820906;
    public static final int resourceKey070 = 2131820907;
    public static final int resourceKey071 = 2131820908;
    public static final int resourceKey072 = 2131820909;
    public static final int resourceKey073 = 2131820910;
    public static final int resourceKey074 = 2131820911;
    public static final int resourceKey075 = 2131820912;
    public static final int resourceKey076 = 2131820913;
    public static final int resourceKey077 = 2131820914;
    public static final int resourceKey078 = 2131820915;
    public static final int resourceKey079 = 2131820916;
    public static final int resourceKey080 = 2131820917;
    public static final int resourceKey081 = 2131820918;
    public static final int resourceKey082 = 2131820919;
    public static final int resourceKey083 = 2131820920;
    public static final int resourceKey084 = 2131820921;
    public static final int resourceKey085 = 2131820922;
    public static final int resourceKey086 = 2131820923;
    public static final int resourceKey087 = 2131820924;
    public static final int resourceKey088 = 2131820925;
    public static final int resourceKey089 = 2131820926;
    public static final int resourceKey090 = 2131820927;
    public static final int resourceKey091 = 2131820928;
    public static final int resourceKey092 = 2131820929;
    public static final int resourceKey093 = 2131820930;
    public static final int resourceKey094 = 2131820931;
    public static final int resourceKey095 = 2131820932;
    public static final int resourceKey096 = 2131820933;
    public static final int resourceKey097 = 2131820934;
    public static final int resourceKey098 = 2131820935;
    public static final int resourceKey099 = 2131820936;
    /**
     * At the first three-digit suffix the rule still gives 2131820838 + 99 = 2131820937, so the
     * zero padding does not affect the value.
     */
    public static final int resourceKey100 = 2131820937;
    public static final int resourceKey101 = 2131820938;
    public static final int resourceKey102 = 2131820939;
    public static final int resourceKey103 = 2131820940;
    public static final int resourceKey104 = 2131820941;
    public static final int resourceKey105 = 2131820942;
    public static final int resourceKey106 = 2131820943;
    public static final int resourceKey107 = 2131820944;
    public static final int resourceKey108 = 2131820945;
    public static final int resourceKey109 = 2131820946;
    public static final int resourceKey110 = 2131820947;
    public static final int resourceKey111 = 2131820948;
    public static final int resourceKey112 = 2131820949;
    public static final int resourceKey113 = 2131820950;
    public static final int resourceKey114 = 2131820951;
    public static final int resourceKey115 = 2131820952;
    public static final int resourceKey116 = 2131820953;
    public static final int resourceKey117 = 2131820954;
    public static final int resourceKey118 = 2131820955;
    public static final int resourceKey119 = 2131820956;
    public static final int resourceKey120 = 2131820957;
    public static final int resourceKey121 = 2131820958;
    public static final int resourceKey122 = 2131820959;
    public static final int resourceKey123 = 2131820960;
    public static final int resourceKey124 = 2131820961;
    public static final int resourceKey125 = 2131820962;
    public static final int resourceKey126 = 2131820963;
    public static final int resourceKey127 = 2131820964;
    public static final int resourceKey128 = 2131820965;
    public static final int resourceKey129 = 2131820966;
    public static final int resourceKey130 = 2131820967;
    public static final int resourceKey131 = 2131820968;
    public static final int resourceKey132 = 2131820969;
    public static final int resourceKey133 = 2131820970;
    public static final int resourceKey134 = 2131820971;
    public static final int resourceKey135 = 2131820972;
    public static final int resourceKey136 = 2131820973;
    public static final int resourceKey137 = 2131820974;
    public static final int resourceKey138 = 2131820975;
    public static final int resourceKey139 = 2131820976;
    public static final int resourceKey140 = 2131820977;
    public static final int resourceKey141 = 2131820978;
    public static final int resourceKey142 = 2131820979;
    public static final int resourceKey143 = 2131820980;
    public static final int resourceKey144 = 2131820981;
    public static final int resourceKey145 = 2131820982;
    public static final int resourceKey146 = 2131820983;
    public static final int resourceKey147 = 2131820984;
    public static final int resourceKey148 = 2131820985;
    public static final int resourceKey149 = 2131820986;
    /**
     * Midpoint of the block: resourceKey150 = 2131820838 + 149 = 2131820987.
     */
    public static final int resourceKey150 = 2131820987;
    public static final int resourceKey151 = 2131820988;
    public static final int resourceKey152 = 2131820989;
    public static final int resourceKey153 = 2131820990;
    public static final int resourceKey154 = 2131820991;
    public static final int resourceKey155 = 2131820992;
    public static final int resourceKey156 = 2131820993;
    public static final int resourceKey157 = 2131820994;
    public static final int resourceKey158 = 2131820995;
    public static final int resourceKey159 = 2131820996;
    public static final int resourceKey160 = 2131820997;
    public static final int resourceKey161 = 2131820998;
    public static final int resourceKey162 = 2131820999;
    public static final int resourceKey163 = 2131821000;
    public static final int resourceKey164 = 2131821001;
    public static final int resourceKey165 = 2131821002;
    public static final int resourceKey166 = 2131821003;
    public static final int resourceKey167 = 2131821004;
    public static final int resourceKey168 = 2131821005;
    public static final int resourceKey169 = 2131821006;
    public static final int resourceKey170 = 2131821007;
    public static final int resourceKey171 = 2131821008;
    public static final int resourceKey172 = 2131821009;
    public static final int resourceKey173 = 2131821010;
    public static final int resourceKey174 = 2131821011;
    public static final int resourceKey175 = 2131821012;
    public static final int resourceKey176 = 2131821013;
    public static final int resourceKey177 = 2131821014;
    public static final int resourceKey178 = 2131821015;
    public static final int resourceKey179 = 2131821016;
    public static final int resourceKey180 = 2131821017;
    public static final int resourceKey181 = 2131821018;
    public static final int resourceKey182 = 2131821019;
    public static final int resourceKey183 = 2131821020;
    public static final int resourceKey184 = 2131821021;
    public static final int resourceKey185 = 2131821022;
    public static final int resourceKey186 = 2131821023;
    public static final int resourceKey187 = 2131821024;
    public static final int resourceKey188 = 2131821025;
    public static final int resourceKey189 = 2131821026;
    public static final int resourceKey190 = 2131821027;
    public static final int resourceKey191 = 2131821028;
    public static final int resourceKey192 = 2131821029;
    public static final int resourceKey193 = 2131821030;
    public static final int resourceKey194 = 2131821031;
    public static final int resourceKey195 = 2131821032;
    public static final int resourceKey196 = 2131821033;
    public static final int resourceKey197 = 2131821034;
    public static final int resourceKey198 = 2131821035;
    public static final int resourceKey199 = 2131821036;
    /**
     * resourceKey200 = 2131820838 + 199 = 2131821037; the block continues without gaps to
     * resourceKey300.
     */
    public static final int resourceKey200 = 2131821037;
    public static final int resourceKey201 = 2131821038;
    public static final int resourceKey202 = 2131821039;
    public static final int resourceKey203 = 2131821040;
    public static final int resourceKey204 = 2131821041;
    public static final int resourceKey205 = 2131821042;
    public static final int resourceKey206 = 2131821043;
    public static final int resourceKey207 = 2131821044;
    public static final int resourceKey208 = 2131821045;
    public static final int resourceKey209 = 2131821046;
    public static final int resourceKey210 = 2131821047;
    public static final int resourceKey211 = 2131821048;
    public static final int resourceKey212 = 2131821049;
    public static final int resourceKey213 = 2131821050;
    public static final int resourceKey214 = 2131821051;
    public static final int resourceKey215 = 2131821052;
    public static final int resourceKey216 = 2131821053;
    public static final int resourceKey217 = 2131821054;
    public static final int resourceKey218 = 2131821055;
    public static final int resourceKey219 = 2131821056;
    public static final int resourceKey220 = 2131821057;
    public static final int resourceKey221 = 2131821058;
    public static final int resourceKey222 = 2131821059;
    public static final int resourceKey223 = 2131821060;
    public static final int resourceKey224 = 2131821061;
    public static final int resourceKey225 = 2131821062;
    public static final int resourceKey226 = 2131821063;
    public static final int resourceKey227 = 2131821064;
    public static final int resourceKey228 = 2131821065;
    public static final int resourceKey229 = 2131821066;
    public static final int resourceKey230 = 2131821067;
    public static final int resourceKey231 = 2131821068;
    public static final int resourceKey232 = 2131821069;
    public static final int resourceKey233 = 2131821070;
    public static final int resourceKey234 = 2131821071;
    public static final int resourceKey235 = 2131821072;
    public static final int resourceKey236 = 2131821073;
    public static final int resourceKey237 = 2131821074;
    public static final int resourceKey238 = 2131821075;
    public static final int resourceKey239 = 2131821076;
    public static final int resourceKey240 = 2131821077;
    public static final int resourceKey241 = 2131821078;
    public static final int resourceKey242 = 2131821079;
    public static final int resourceKey243 = 2131821080;
    public static final int resourceKey244 = 2131821081;
    public static final int resourceKey245 = 2131821082;
    public static final int resourceKey246 = 2131821083;
    public static final int resourceKey247 = 2131821084;
    public static final int resourceKey248 = 2131821085;
    public static final int resourceKey249 = 2131821086;
    /**
     * resourceKey250 = 2131820838 + 249 = 2131821087, matching the offset rule.
     */
    public static final int resourceKey250 = 2131821087;
    public static final int resourceKey251 = 2131821088;
    public static final int resourceKey252 = 2131821089;
    public static final int resourceKey253 = 2131821090;
    public static final int resourceKey254 = 2131821091;
    public static final int resourceKey255 = 2131821092;
    public static final int resourceKey256 = 2131821093;
    public static final int resourceKey257 = 2131821094;
    public static final int resourceKey258 = 2131821095;
    public static final int resourceKey259 = 2131821096;
    public static final int resourceKey260 = 2131821097;
    public static final int resourceKey261 = 2131821098;
    public static final int resourceKey262 = 2131821099;
    public static final int resourceKey263 = 2131821100;
    public static final int resourceKey264 = 2131821101;
    public static final int resourceKey265 = 2131821102;
    public static final int resourceKey266 = 2131821103;
    public static final int resourceKey267 = 2131821104;
    public static final int resourceKey268 = 2131821105;
    public static final int resourceKey269 = 2131821106;
    public static final int resourceKey270 = 2131821107;
    public static final int resourceKey271 = 2131821108;
    public static final int resourceKey272 = 2131821109;
    public static final int resourceKey273 = 2131821110;
    public static final int resourceKey274 = 2131821111;
    public static final int resourceKey275 = 2131821112;
    public static final int resourceKey276 = 2131821113;
    public static final int resourceKey277 = 2131821114;
    public static final int resourceKey278 = 2131821115;
    public static final int resourceKey279 = 2131821116;
    public static final int resourceKey280 = 2131821117;
    public static final int resourceKey281 = 2131821118;
    public static final int resourceKey282 = 2131821119;
    public static final int resourceKey283 = 2131821120;
    public static final int resourceKey284 = 2131821121;
    public static final int resourceKey285 = 2131821122;
    public static final int resourceKey286 = 2131821123;
    public static final int resourceKey287 = 2131821124;
    public static final int resourceKey288 = 2131821125;
    public static final int resourceKey289 = 2131821126;
    public static final int resourceKey290 = 2131821127;
    public static final int resourceKey291 = 2131821128;
    public static final int resourceKey292 = 2131821129;
    public static final int resourceKey293 = 2131821130;
    public static final int resourceKey294 = 2131821131;
    public static final int resourceKey295 = 2131821132;
    public static final int resourceKey296 = 2131821133;
    public static final int resourceKey297 = 2131821134;
    public static final int resourceKey298 = 2131821135;
    public static final int resourceKey299 = 2131821136;
    /**
     * Last value of the resourceKey block, 2131820838 + 299 = 2131821137. The next field,
     * pick_file, jumps by 140 to 2131821277, so the values between are not used by any field in
     * this class.
     */
    public static final int resourceKey300 = 2131821137;
    /**
     * Single value; power_mode follows at the next integer, 2131821278.
     */
    public static final int pick_file = 2131821277;
    public static final int power_mode = 2131821278;
    /**
     * preferences is 2 above power_mode, so 2131821279 belongs to no field in this class, and save
     * skips two more values up to 2131821283.
     */
    public static final int preferences = 2131821280;
    /**
     * save and saved_to sit on adjacent values, 2131821283 and 2131821284.
     */
    public static final int save = 2131821283;
    public static final int saved_to = 2131821284;
    /**
     * Five fields from here through share_via take consecutive values 2131821286 to 2131821290;
     * 2131821285 just before them belongs to no field in this class.
     */
    public static final int segmentation_category = 2131821286;
    public static final int segmentation_network = 2131821287;
    public static final int select_background = 2131821288;
    public static final int share = 2131821289;
    /**
     * 2131821290 is the end of the consecutive run; switch_camera resumes 6 higher at 2131821296.
     */
    public static final int share_via = 2131821290;
    /**
     * Five fields from here through tab_home_search take consecutive values 2131821296 to
     * 2131821300.
     */
    public static final int switch_camera = 2131821296;
    public static final int tab_home_mine = 2131821297;
    /**
     * tab_home_null lies between tab_home_mine and tab_home_page in value, 2131821298, just as it
     * does in declaration order.
     */
    public static final int tab_home_null = 2131821298;
    public static final int tab_home_page = 2131821299;
    /**
     * Last value before a jump of 174 to use_gpu at 2131821474.
     */
    public static final int tab_home_search = 2131821300;
    /**
     * use_gpu and use_gpu_summary are adjacent, 2131821474 and 2131821475, following the same
     * base-plus-one pattern as the two quantization pairs.
     */
    public static final int use_gpu = 2131821474;
    /**
     * The largest value in the class, 2131821475, is below Integer.MAX_VALUE 2147483647, so every
     * constant is a positive int and fits without overflow. A field added after it keeps the
     * ascending order only if its value is larger.
     */
    public static final int use_gpu_summary = 2131821475;
}
