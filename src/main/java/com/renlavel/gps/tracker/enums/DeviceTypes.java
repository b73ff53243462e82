/*
 * Catalogues tracker device models, each with a short stored key (dbValue) and a display name
 * (uiValue). Lookups run in both directions, and the display names can be listed in order.
 * Per-model command strings cover blocking and unblocking. Both lookups compare case-insensitively
 * and fall back to CONCOX on a miss, so an unknown or null name behaves like CONCOX. getBlockSms,
 * getUnBlockSms and isELockType each resolve a display name through getByUiValue first, then
 * switch on, or test membership of, the resulting constant.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public enum DeviceTypes {

    /**
     * CONCOX is the fallback for both lookups. getByDbValue("cx") and getByDbValue("nope") both
     * return it, so a lookup result alone cannot tell a real match from a miss.
     */
    CONCOX("cx", "Concox"),
    CONCOX_GT06F("cx06f", "Concox GT06F"),
    WETRACK_800("cx800", "Wetrack 800"),
    ET300("et", "ET-300"),
    ET310("et310", "ET-310"),
    BW09("bw09", "BW-09"),
    BW602("bw602", "BW-602"),
    LT05("lt", "LT-05"),
    LT05P("ltp", "LT-05P"),
    JV200("jv", "JV-200"),
    COBAN("cb", "Coban"),
    GT_300("gt300", "GT-300"),
    GT_02("gt02", "GT-02"),
    RP_01("rp01", "RP-01"),
    TK_103("tk103", "TK-103"),
    /**
     * This dbValue is mixed case. Lookups go through StringsKt.equals with flag true, so keep any new keys
     * consistent with that comparison.
     */
    TK_06_A("tk06A", "TK-06A"),
    RP_01_N("rp01n", "RP-01-N"),
    TELTONIKA("tltnk", "Teltonika"),
    TELTONIKA_CAN("tltnkcan", "Teltonika_CAN"),
    BOFAN("bf", "Bofan"),
    CANTRACK("cnt", "Cantrack"),
    PRIME07("prm07", "Prime07"),
    GB101("gb101", "GB101"),
    CONCOXAC("cxa", "Concox Ac"),
    RP_05("rp05","RP-05"),
    RP_05E("rp05e", "RP-05E"),
    RP_01_AC("rp01ac", "RP-01 Ac"),
    EV02("ev02", "EV-02"),
    EV18("ev18", "EV-18"),
    G19S("g19s", "G19S"),
    PT06("pt06", "PT-06"),
    TR08("tr08", "TR-08"),
    TR08A("tr08a", "TR-08A"),
    TR06("tr06", "TR-06"),
    AT06("at06", "AT-06"),
    ITRI_TS101B("itri101b", "iTRI_TS101B"),
    ITRI_TS101B_CAN("itri101bcan", "iTRI_TS101B_CAN"),
    BD312("blj", "BD-312"),
    LOCK_G400("lkg400", "LK-G400"),
    CTS2020("cts2020", "CTS-2020"),
    GS102("gs102", "GS-102"),
    VISIONTEK("visiontek", "VISIONTEK"),
    GB140("gb140", "AIS_GB140"),
    BHARAT_101("br101", "AIS_BHARAT-101"),
    BHARAT_101_CAN("br101can", "AIS_BHARAT-101-CAN"),
    COORDINATE140("cr140", "AIS_Coordinate-140"),
    GAGAN01("ggn01", "AIS_Gagan-01"),
    WETRACK140("wetrack140", "AIS_WeTrack-140"),
    TranSync140("transync140", "AIS_TranSync-140"),
    MAPOUT_AIS_140("mapoutais140", "MAPOUT_AIS-140"),
    MAPOUT_PLUS("mapoutplus", "MAPOUT_PLUS"),
    MAPOUT_CARD("mpotcrd", "MapOut_Card"),
    ATLANTA_LC100("atlantalc100", "ATLANTA_LC-100"),
    ATLANTA_OBD2("atlantalcobd2", "Atlanta_OBD-2"),
    ATLANTA_PORTABLE("atlntprtble", "Atlanta-Portable"),
    PENTODE_99("pentode99", "Pentode-99"),
    TrackerLite_Plus("trklitpls", "TrackerLite Plus"),
    SecureITLite("securitlit", "SecureITLite"),
    SHE_01("she01", "SHE_01"),
    GS03("gs03", "GS03"),
    S102A("s102a", "S102A"),
    SIWI("siwi", "SIWI"),
    JOIN_TECH("jointech", "Jointech"),
    RV06("rv06", "RV06"),
    TRANSIGHT("trnsit", "Transight"),
    CONCOX_V5("cxv5", "Concox V5"),
    CONCOX_V7("cxv7", "Concox V7"),
    CANTRACK_PORTABLE("cntprtbl", "Cantrack Portable"),
    BW08("bw08", "BW-08"),
    RDM("rdm", "AIS_RDM-140"),
    BD101("bd101", "BD-101"),
    VT03("vt03", "VT-03"),
    BSTPL("bstpl", "BSTPL"),
    KINGWO("kingwo", "KINGWO"),
    MT200("mt200", "MT-200"),
    FIFOTRACK("ffotrk", "Fifotrack"),
    A_TELEMATICS("atltcs", "A-Telematics"),
    GALILEOSKY("glilosky", "Galileosky"),
    ISTARTEK("istrtk", "iStartek"),
    NAVTELECOM("nvtlcm", "Navtelecom"),
    RUPTELA("rptl", "Ruptela"),
    GOSAFE("gsaf", "Gosafe"),
    TOPFLYTECH("tpfltch", "TOPFLYtech"),
    HOWEN("hwn", "Howen"),
    STREMAX("stmx", "Stremax"),
    ERM_TELEMATICS("ermtlmtc", "ERM-Telematics"),
    MT02("mt02", "MT-02"),
    S_102_C("s102c", "S-102 (C)"),
    LT03("lt03", "LT-03"),
    M04A("m04a", "M04A"),
    ERM_STARLINK("erm-st", "ERM-Starlink"),
    W_15("w15", "W-15"),
    UVEEC_INDIA_08("uvInd08", "UVEEC_INDIA_08"),
    G_500("g500", "G-500"),
    QUECLINK("qclnk", "Queclink"),
    S106("s106", "S-106"),
    G29("g29", "G-29"),
    GEMENI_ELITE("gmnElt", "Gemeni Elite"),
    GEMENI_AIS_140("gmnAis140", "AIS_Gemeni-140"),
    PS10("ps10", "PS10"),
    HHD("hhd", "HHD"),
    HHD2("hhd2", "HHD-2"),
    TRAQLOCK01("trqlck", "Traq_lock_01"),
    TRAQLOCK10D("tqlk10d", "Traq_lock_10D"),
    WETRACK_NIC_140("wetrkNic140", "WeTrack_Nic-140"),
    G101_CARD("g101Crd", "G101 Card"),
    JT_701_D("jt701d", "JT-701-D"),
    AT01D("at01d", "AT-01-D"),
    MS100("ms100", "MS-100"),
    SYN140("syn140", "SYN-140"),
    TMD_200A("tmd200a", "TMD-200A"),
    ET_01("et01", "ET-01"),
    INTRAK("intrak", "INTRAK"),
    GEOSAT("geosat", "GEOSAT"),
    TMD_100("tmd100", "TMD-100"),
    ECO_NIC("econic", "Eco-NIC"),
    ON_SATv58("onsatv58", "OnSat-V58"),
    HUABAO("huabao", "Huabao"),
    ICOREv3("icrv3", "iCore-V3"),
    AIRA_TRACKER_PRO("araTrckPro", "Aira Tracker Pro"),
    XT_09("xt09", "XT-09"),
    PS03("ps03", "PS03"),
    CELLO_CAN("celloCAN", "Cello-CAN"),
    PT_140B("pt140b", "PT140B"),
    SINO_TRACK("snotrk", "Sino Track"),
    ACUMEN_X_1("acmnX1", "Acumen_X-1"),
    AIS_CDAC("aiscdac140", "AIS_CDAC-140"),
    AIS_LOCATE_140("aislct140", "AIS_Locate-140"),
    EXTERNAL_G17H("extg17h", "External_G17H"),
    EXTERNAL_WANWAY("extWnwy", "External_Wanway"),
    GPS_PUSH("gpsPush", "GPS Push"),
    T9_4G("t94g", "T9-4G"),
    MOBILE("mbl", "MOBILE");


    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static DeviceTypes getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }
    /**
     * Both keys are final, unlike the mutable fields in the other enums, so lookups by dbValue and
     * uiValue always see the declared strings.
     */
    private final String dbValue;
    private final String uiValue;

    DeviceTypes(String dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    public final String getDbValue() {
        return dbValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first case-insensitive match. For
         * example, "concox v5" gives CONCOX_V5 and "tk-06a" gives TK_06_A. Null or unmatched input
         * returns CONCOX, never null.
         */
        public final DeviceTypes getByUiValue(String uiValue) {
            for (DeviceTypes deviceType : DeviceTypes.values()) {
                if (StringsKt.equals(deviceType.uiValue, uiValue, true)) {
                    return deviceType;
                }
            }
            return CONCOX;
        }

        /**
         * Same scan on dbValue. "TK06A" matches TK_06_A's "tk06A", and an unknown key again yields
         * CONCOX.
         */
        public final DeviceTypes getByDbValue(String dbValue) {
            for (DeviceTypes deviceType : DeviceTypes.values()) {
                if (StringsKt.equals(deviceType.dbValue, dbValue, true)) {
                    return deviceType;
                }
            }
            return CONCOX;
        }

        /**
         * Builds a new list on each call, in declaration order, so index i holds the uiValue of
         * values()[i]. The first entry is "Concox".
         */
        public final ArrayList<String> getDeviceTypes() {
            ArrayList<String> deviceTypes = new ArrayList<>();
            for (DeviceTypes deviceType : DeviceTypes.values()) {
                deviceTypes.add(deviceType.uiValue);
            }
            return deviceTypes;
        }

        /**
         * deviceName is a display name, not a dbValue. A null argument throws, with the parameter
         * reported as "deviceType".
         */
        public final String getBlockSms(String deviceName) {
            Intrinsics.checkNotNullParameter(deviceName, "deviceType");
            String blockSms;
            switch (getByUiValue(deviceName)) {
                case RP_01:
                case ET300:
                    blockSms = "#6666#CF#";
                    break;
                case GT_02:
                case TELTONIKA:
                case GB101:
                case BHARAT_101:
                case ITRI_TS101B:
                    // These models get an empty string, not null, so callers receive no command
                    // text for them.
                    blockSms = "";
                    break;
                case RP_05:
                    blockSms = "DYD,123456#";
                    break;
                case CANTRACK:
                    blockSms = "DY123456 1";
                    break;
                case TK_103:
                    blockSms = "stopoil123456";
                    break;
                case BOFAN:
                    blockSms = "000000OPC1,1";
                    break;
                case COBAN:
                    blockSms = "stop123456";
                    break;
                // Covers every model not listed above, including an unknown name resolved to
                // CONCOX.
                default:
                    blockSms = "Relay,1#";
                    break;
            }
            return blockSms;
        }

        /**
         * Mirrors getBlockSms with each model's unblock command. COBAN here shares "resume123456"
         * with RP_01 and ET300, while getBlockSms gives it its own "stop123456". There is no null
         * check, so null resolves to CONCOX and returns "Relay,0#".
         */
        public final String getUnBlockSms(String deviceName) {
            String blockSms;
            switch (getByUiValue(deviceName)) {
                case RP_01:
                case ET300:
                case COBAN:
                    blockSms = "resume123456";
                    break;
                case GT_02:
                case TELTONIKA:
                case GB101:
                case BHARAT_101:
                case ITRI_TS101B:
                    blockSms = "";
                    break;
                case RP_05:
                    blockSms = "Hfyd,123456#";
                    break;
                case CANTRACK:
                    blockSms = "TY123456 1";
                    break;
                case TK_103:
                    blockSms = "supplyoil123456";
                    break;
                case BOFAN:
                    blockSms = "000000OPC1,0";
                    break;
                default:
                    blockSms = "Relay,0#";
                    break;
            }
            return blockSms;
        }

        /**
         * Resolves through getByUiValue, so an unknown name becomes CONCOX and gives false. Only
         * "HHD", "JT-701-D" and "Traq_lock_01", in any case, give true. HHD2 and TRAQLOCK10D are
         * not in the set.
         */
        public final boolean isELockType(String deviceType) {
            return ArraysKt.contains(new DeviceTypes[]{HHD, JT_701_D, TRAQLOCK01}, DeviceTypes.Companion.getByUiValue(deviceType));
        }
    }
}
