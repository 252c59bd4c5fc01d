/*
 * Holds the server base address, three agreement page addresses and the relative endpoint paths as
 * string constants. The paths are grouped by prefix: one family under /bid and /pec, a parallel
 * CQ_ family under /bcq and /pcq, and a ZC_ family under /bdp and /pdp. The _GJ constants use
 * /krec and /srec beside their /krdp and /srdp twins.
 */
package com.tz.tzresource.api;

public class ApiConfig {
    /**
     * Holds the scheme, host and port with no trailing slash. Every path below starts with a
     * slash, so joining them by plain concatenation gives a single slash; for example, BASE_URL +
     * LOGIN ends in :8080/home/login.
     */
    public static final String BASE_URL = "https://bidding.example:8080";
    /**
     * The three agreement addresses are complete URLs on their own, not paths, and do not depend
     * on BASE_URL.
     */
    public static final String AGREEMENT_ONE = "http://bidding.example:8080/protocal_bm.html";// 网上公开竞价业务报名协议
    public static final String AGREEMENT_TWO = "http://bidding.example:8080/protocal_cq.html";// 政府采购业务报名协议
    public static final String AGREEMENT_THREE = "http://bidding.example:8080/protocal_mz.html";// 保证金 ——免责协议


    /**
     * Paths from here on carry no host or query string, so any parameters have to be supplied by
     * the request that uses them.
     */
    public static final String SEND_VALIDATE_CODE = "/validate/sendValidateCode";//发送验证码

    /**
     * MyCookieManger looks for this text in response URLs with a substring match and keeps cookies
     * only from matching responses. Editing this value therefore changes which responses persist
     * the login session.
     */
    public static final String LOGIN = "/home/login";//登陆

    public static final String MODIFY_PWD = "/home/modifyPwd";//修改密码

    public static final String GET_MY_BUS_TYPE = "/home/getMyBusiType";//获取我的业务

    public static final String GET_FEE_ITEM = "/sf/getFeeItem";//查询费用项

    public static final String GET_QR_CODE = "/sf/getQRCode";//查询二维码

    public static final String GET_MY_LIST = "/sf/getMyList";//缴费记录

    public static final String COLLECTOR_PROJECT = "/collect/collectProject";//收藏项目

    public static final String GET_PROJECT_PROGRESS_TYPE ="/progress/getProjectProgressType";//获取项目进展类型


    public static final String GET_PROJECT_PROGRESS_LIST ="/progress/getProjectProgressList";//项目进展列表

    public static final String GET_PROJECT_PROGRESS_INFO_LIST ="/progress/getProjectProgressInfoList";//项目进展详细列表

    /**
     * The /sap paths cover viewing appointments: two list endpoints split by appointment state,
     * one detail endpoint and one action endpoint.
     */
    public static final String GET_UN_APPOINT_LIST = "/sap/getUnAppointList";//未预約現場查看

    public static final String GET_AL_APPOINT_LIST = "/sap/getAlAppointList";//已預約

    public static final String GET_SITE_APPOINT_INFO = "/sap/getSiteAppointInfo";//預約信息

    public static final String APPOINT_SITE = "/sap/appointSite";//预约现场

    /**
     * Each /krdp path has a _GJ twin under /krec with the same final segment, so switching between
     * the two changes only the prefix.
     */
    public static final String GET_UN_RECORD_LIST = "/krdp/getUnRecordList";//未除疑

    public static final String GET_UN_RECORD_LIST_GJ = "/krec/getUnRecordList";//未除疑(国际)

    public static final String GET_AL_RECORD_LIST = "/krdp/getAlRecordList";//已除疑

    public static final String GET_AL_RECORD_LIST_GJ = "/krec/getAlRecordList";//已除疑(国际)

    public static final String GET_KEEP_RECORD_INFO = "/krdp/getKeepRecordInfo";//除疑詳情

    public static final String GET_KEEP_RECORD_INFO_GJ = "/krec/getKeepRecordInfo";//除疑詳情(國際)

    /**
     * The three getPublishItemInfo constants share a final segment and differ only in prefix: /pec
     * for the unprefixed name, /pdp for ZC_ and /pcq for CQ_.
     */
    public static final String GET_PUBLISH_ITEM_INFO = "/pec/getPublishItemInfo";//可用发布信息

    public static final String ZC_GET_PUBLISH_ITEM_INFO = "/pdp/getPublishItemInfo";//可用发布信息 zc

    public static final String CQ_GET_PUBLISH_ITEM_INFO = "/pcq/getPublishItemInfo";//可用发布信息 cq

    /**
     * Among these /pec list paths, only getZbggList reappears under another prefix, as
     * CQ_GET_ZBGG_LIST under /pcq.
     */
    public static final String GET_ZBGG_LIST = "/pec/getZbggList";//在报公告列表

    public static final String GET_YSGG_LIST = "/pec/getYsggList";//延时公告列表

    public static final String GET_YSGS_LIST = "/pec/getYsgsList";//延时公示列表

    public static final String GET_BCGG_LIST = "/pec/getBcggList";//变更列表

    public static final String GET_HXGS_LIST = "/pec/getHxgsList";//合同更改列表

    /**
     * The /bid group covers registration, bond and step queries for the unprefixed line. The
     * parallel /bcq and /bdp constants further down reuse many of its final segments.
     */
    public static final String GET_EC_REG_INFO = "/bid/getECRegInfo";//报名信息

    public static final String ADD_EC_REG = "/bid/addECReg";//新增/修改报名信息

    /**
     * Bond-detail, sub-account and registration segments embed the line's own tag: EC here, Cq
     * under /bcq and Dp under /bdp. List paths such as getListByAlBond instead keep one shared
     * segment.
     */
    public static final String GET_EC_BOND_DETAIL = "/bid/getECBonddetail";//保证金详情

    public static final String GET_EC_STEP_LIST = "/bid/getECStepList";//进度列表

    public static final String GET_LIST_BY_AL_BOND ="/bid/getListByAlBond";//查询保证金列表

    public static final String GET_LIST_BY_UN_BOND ="/bid/getListByUnBond";//未缴纳保证金列表

    public static final String GET_LIST_BY_RE_BOND ="/bid/getListByReBond";//退還保证金列表

    public static final String GET_EC_SUB_ACOUNT = "/bid/getECSubAcount";//保证金子账户

    /**
     * Reservation paths come in /srdp and /srec (_GJ) pairs with identical final segments, the
     * same pattern as the /krdp and /krec pairs above.
     */
    public static final String GET_UN_RESERVATION_LIST = "/srdp/getUnReservationList";//未预订现场

    public static final String GET_UN_RESERVATION_LIST_GJ = "/srec/getUnReservationList";//未预订现场(国际)

    public static final String GET_AL_RESERVATION_LIST = "/srdp/getAlReservationList";//已预订现场

    public static final String GET_AL_RESERVATION_LIST_GJ = "/srec/getAlReservationList"; //已预订现场(国际)

    public static final String GET_RESERVATION_SITE_INFO = "/srdp/getReservationSiteInfo";//现场预订信息

    public static final String GET_RESERVATION_SITE_INFO_GJ = "/srec/getReservationSiteInfo"; //现场预订信息(国际)

    public static final String GET_RESERVATION_PROJECT_INFO = "/srdp/getReservationProjectInfo";//现场预订之项目信息

    public static final String GET_RESERVATION_PROJECT_INFO_GJ = "/srec/getReservationProjectInfo";//现场预订之项目信息(国际)

    /**
     * RESERVATION_SITE and APPOINT_SITE carry the same note but point at different paths:
     * /srdp/reservationSite and /sap/appointSite.
     */
    public static final String RESERVATION_SITE = "/srdp/reservationSite";//预约现场

    public static final String RESERVATION_SITE_GJ = "/srec/reservationSite";//预约现场(国际)

    public static final String ADD_CQ_REG = "/bcq/addCqReg";//新增/修改报名信息 cq

    /**
     * GJ_PUBLISH is under /pec, alongside ZC_PUBLISH under /pdp and CQ_PUBLISH under /pcq. The
     * three differ only in prefix.
     */
    public static final String GJ_PUBLISH = "/pec/publish";//政府采购公告发布



    /**
     * Each participation path under /bid has a CQ_ twin under /bcq and, further down, a ZC_ twin
     * under /bdp, all sharing the final segment.
     */
    public static final String BID_PART_IN = "/bid/partIn";//参与
    public static final String CQ_PART_IN = "/bcq/partIn";//参与



    public static final String GET_LIST_BY_UN_PART ="/bid/getListByUnPart";//未参与列表
    public static final String CQ_GET_LIST_BY_UN_PART ="/bcq/getListByUnPart";//未参与列表

    public static final String GET_LIST_BY_AL_PART ="/bid/getListByAlPart";//已参与列表
    public static final String CQ_GET_LIST_BY_AL_PART ="/bcq/getListByAlPart";//已参与列表

    public static final String CQ_GET_LIST_BY_AL_BOND ="/bcq/getListByAlBond";//查询保证金列表 cq
    public static final String CQ_GET_LIST_BY_UN_BOND ="/bcq/getListByUnBond";//未缴纳保证金列表 cq



    public static final String GET_MY_WIN_BID_LIST = "/bid/getMyWinBidList";//中标项目列表
    public static final String CQ_GET_MY_WIN_BID_LIST = "/bcq/getMyWinBidList";//中标项目列表

    public static final String GET_MY_UN_WIN_BID_LIST = "/bid/getMyUnWinBidList";//未中标项目列表
    public static final String CQ_GET_MY_UN_WIN_BID_LIST = "/bcq/getMyUnWinBidList";//未中标项目列表

    public static final String GET_LIST_BY_BC_FILE = "/bid/getListByBcFile";//变更文件列表
    public static final String CQ_GET_LIST_BY_BC_FILE = "/bcq/getListByBcFile";//变更文件列表

    /**
     * Only the /bcq family defines a change-file detail path, and this constant points there even
     * though its name has no CQ_ prefix.
     */
    public static final String GET_LIST_BY_BC_FILE_DETAIL = "/bcq/getListByBcFileDetail";//变更文件详情

    public static final String CQ_GET_LIST_BY_RE_BOND = "/bcq/getListByReBond";//退還保证金列表

    public static final String GET_CQ_BOND_DETAIL = "/bcq/getCqBonddetail";//保证金详情

    /**
     * The cleardata segment appears in all three families: /bcq here, /bid below, and /bdp in
     * ZC_CLEAR_DATA.
     */
    public static final String CQ_CLEAR_DATA = "/bcq/cleardata";//是否缴纳费用

    public static final String CLEAR_DATA = "/bid/cleardata";//是否缴纳费用


    public static final String GET_CQ_REG_INFO = "/bcq/getCqRegInfo";//获取报名信息


    public static final String GET_CQ_SUB_ACOUNT = "/bcq/getCqSubAcount";//查看子账户信息

    public static final String GET_DP_ITEM = "/pubannounce/getDpItem";//查询该用户是否有多品种业务地址:
    public static final String GET_PROJECT_ITEM = "/pubannounce/getProjectItem";//查询电子超市项目地址:
    public static final String GET_CQ_ITEM = "/pubannounce/getCqItem";//查询我的电子超市已入围的产品地址:


    /**
     * The /cms prefix is shared by announcement, bid-opening and law-category paths, while the
     * public listings use /pubannounce.
     */
    public static final String GET_CMS_LIST = "/cms/getCmsList";//公告列表

    public static final String GET_CMS_DETAIL = "/cms/getCmsDetail";//公告明细


    /**
     * ZC_ constants map to /bdp for bidding actions and to /pdp for publishing and listings,
     * mirroring /bid with /pec and /bcq with /pcq.
     */
    public static final String ZC_GET_DP_STEP_LIST = "/bdp/getDpStepList";

    public static final String ZC_PART_IN = "/bdp/partIn";

    public static final String ZC_PUBLISH = "/pdp/publish";//政府采购公告发布



    public static final String GET_CGGG_LIST = "/pdp/getCgggList";//在报公告列表

    public static final String CQ_GET_CJGS_LIST = "/pcq/getCjgsList";//成交公示列表

    public static final String GET_CJGS_LIST = "/pdp/getCjgsList";//成交公示列表

    public static final String CQ_GET_ZBGG_LIST = "/pcq/getZbggList";//在报公告列表

    public static final String CQ_PUBLISH = "/pcq/publish";//公告发布


    public static final String ZC_GET_LIST_BY_UN_BOND ="/bdp/getListByUnBond";//未缴纳保证金列表

    public static final String ZC_GET_LIST_BY_AL_BOND ="/bdp/getListByAlBond";//查询保证金列表

    public static final String ZC_GET_LIST_BY_RE_BOND ="/bdp/getListByReBond";//退還保证金列表

    public static final String ZC_GET_LIST_BY_AL_PART ="/bdp/getListByAlPart";//已参与列表

    public static final String ZC_GET_LIST_BY_BC_FILE ="/bdp/getListByBcFile";//变更文件列表

    public static final String ZC_GET_DP_SUB_ACOUNT = "/bdp/getDpSubAcount";//查看子账户信息



    public static final String ZC_GET_LIST_BY_UN_PART ="/bdp/getListByUnPart";//未参与列表

    public static final String ZC_GET_MY_WIN_BID_LIST = "/bdp/getMyWinBidList";//中标项目列表

    public static final String ZC_GET_MY_UN_WIN_BID_LIST = "/bdp/getMyUnWinBidList";//未中标项目列表

    public static final String ZC_GET_DP_BOND_DETAIL = "/bdp/getDpBonddetail";//保证金详情

    public static final String ZC_CLEAR_DATA = "/bdp/cleardata";//是否缴纳费用

    public static final String ZC_GET_DP_REG_INFO = "/bdp/getDpRegInfo";//获取报名信息

    public static final String ZC_ADD_DP_REG = "/bdp/addDpReg";//新增报名信息

    /**
     * Bid-opening queries come as count and list pairs, one pair per day and one per week, all
     * under /cms.
     */
    public static final String GET_BID_OPEN_DAY_NUM ="/cms/getBidOpenDayNum";//每日开标数量

    public static final String GET_BID_OPEN_DAY_LIST ="/cms/getBidOpenDayList";//每日开标列表

    public static final String GET_BID_OPEN_WEEK_LIST ="/cms/getBidOpenWeekList";//每周开标数列表

    public static final String GET_BID_OPEN_WEEK_NUM ="/cms/getBidOpenWeekNum";//每周开标数量

    public static final String GET_CMS_CQ_PUB_LIST ="/pubannounce/getCmsCqPubList";//已公示创建列表

    public static final String GET_CMS_PUB_CQ_LIST ="/pubannounce/getCmsPubCQList";//公示创建列表

    public static final String GET_CMS_TD_LIST = "/pubannounce/getCmsTDList";//投订标列表

    public static final String GET_CMS_ZC_PUB_LIST = "/pubannounce/getCmsZCPubList";//政采列表

    public static final String GET_CMS_LAW_TYPE_LIST = "/cms/getCmsLawTypeList";//法规分类下拉列表

    public static final String GET_CMS_PUB_EC_TENDER_DOC_LIST = "/pubannounce/getCmsPubECTenderDocList";//招标公告

    public static final String GET_CMS_PUB_EC_PROJECT_TYPE_LIST = "/pubannounce/getCmsPubECProjectTypeList";//政府采购目录

    public static final String GET_CMS_PUB_EC_YS_DOC_LIST = "/pubannounce/getCmsPubECYsDocList";//延时文件

    public static final String GET_CMS_PUB_EC_YS_PUB_LIST = "/pubannounce/getCmsPubECYSPubList";//延时公告

    public static final String GET_CMS_PUB_DP_BID_WIN_LIST = "/pubannounce/getCmsPubDPBidWinList";//资格预审合格

    public static final String GET_CMS_PUB_DP_OPTION_LIST = "/pubannounce/getCmsPubDPOptionList";//招标条件

    public static final String GET_CMS_PUB_D_PROJECT_TYPE_LIST = "/pubannounce/getCmsPubDProjectTypeList";//项目分类列表

    public static final String GET_CMS_PUB_EC_ZB_PUB_LIST = "/pubannounce/getCmsPubECZbPubList";//政采公示列表

    public static final String GET_CMS_PUB_EC_BZJ_LIST = "/pubannounce/getCmsPubECBzjList";//保证金收据

    public static final String GET_CMS_PUB_EC_ZB_RESULT_LIST = "/pubannounce/getCmsPubECZbResultList";//中标公告

    /**
     * Every path from here through GET_MY_PRICE sits under /bidprice. The segment behind
     * GET_OFFER_PRICE is offerPrice, with no "get" in it.
     */
    public static final String CLEAR_PRICE_INFO = "/bidprice/cleaPriceInfo";//清空出价信息

    public static final String GET_BID_PRICE_TIME = "/bidprice/getBidPriceTime";//延时时间

    public static final String GET_LASTED_PRICE = "/bidprice/getLastedPrice";//最新报价

    public static final String GET_BID_PRICE_ITEM = "/bidprice/getBidPriceItem";//进场

    public static final String GET_OFFER_PRICE = "/bidprice/offerPrice";//出价

    public static final String GET_BID_PRICE_RECORD = "/bidprice/getBidPriceRecord";//出价记录

    public static final String GET_HIGH_OR_LOWEST_PRICE = "/bidprice/getHighOrLowestPrice";//最低或最高报价

    public static final String GET_MY_PRICE = "/bidprice/getMyPrice";//我的报价

    /* 更新客户端版本 */
    public static String UPDATE_HOST = "https://updates.example/client/%s";

}
