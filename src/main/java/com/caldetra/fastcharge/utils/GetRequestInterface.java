/*
 * Declares the REST calls of the charging-service client as a Retrofit service interface, whose
 * implementation Retrofit generates at run time. Each method maps one HTTP request to an RxJava 1
 * Observable. Most of them wrap the decoded bean in Response, so callers can read the status code
 * and headers before the body. The @Url "LoadData" variants take a complete URL and emit only the
 * decoded body. Several endpoints, such as device/list, shop/list and agents, have overloads that
 * differ only in which query filters they add.
 */
package com.caldetra.fastcharge.utils;

import rx.Observable;

import com.caldetra.fastcharge.bean.AddMerchantBean;
import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;
import com.caldetra.fastcharge.bean.AgentBean;
import com.caldetra.fastcharge.bean.AgentsDetailsBean;
import com.caldetra.fastcharge.bean.AllEarningsBean;
import com.caldetra.fastcharge.bean.DeviceTypeListBean;
import com.caldetra.fastcharge.bean.EquipmentLineBean;
import com.caldetra.fastcharge.bean.EquipmentPedestalBean;
import com.caldetra.fastcharge.bean.EquipmentPowerBankBean;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.bean.FaultEquipmentBean;
import com.caldetra.fastcharge.bean.FaultEquipmentDetailsBean;
import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;
import com.caldetra.fastcharge.bean.LoginBean;
import com.caldetra.fastcharge.bean.MerchantListBean;
import com.caldetra.fastcharge.bean.MessagBean;
import com.caldetra.fastcharge.bean.MessagDetailsBean;
import com.caldetra.fastcharge.bean.MyShopBean;
import com.caldetra.fastcharge.bean.MyStatisticsDetailsBean;
import com.caldetra.fastcharge.bean.MyStatisticsListBean;
import com.caldetra.fastcharge.bean.OrderDetailsBean;
import com.caldetra.fastcharge.bean.ProfessionBean;
import com.caldetra.fastcharge.bean.ProfitDetailBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.RichTextBean;
import com.caldetra.fastcharge.bean.ShareBean;
import com.caldetra.fastcharge.bean.StatisticsListBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.bean.TraderInfoBean;
import com.caldetra.fastcharge.bean.TraderScanBean;
import com.caldetra.fastcharge.bean.UploadImageBean;
import com.caldetra.fastcharge.bean.UserinfoBean;
import com.caldetra.fastcharge.bean.WithdrawRecordBean;
import com.caldetra.fastcharge.bean.WithdrawsConfigBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL, which must end
 * in "/". Returning rx.Observable requires an RxJava 1 call adapter factory on the Retrofit
 * builder.
 */
public interface GetRequestInterface {

    @FormUrlEncoded
    @POST("auth/login/sendcode")
    Observable<Response<ResultBean>> senCode(@Field("phone") String phone);
    /**
     * Each map entry becomes one form field, in the map's iteration order; Retrofit rejects a null
     * key or value with an exception.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<Response<LoginBean>> senLogin(@FieldMap Map<String, String> map);
    /**
     * Posts to the same path and field as senCode, so the server receives an identical request.
     */
    @FormUrlEncoded
    @POST("auth/login/sendcode")
    Observable<Response<ResultBean>> senPasswordCode(@Field("phone") String phone);
    /**
     * The sms_code field carries the code delivered after a senPasswordCode call.
     */
    @FormUrlEncoded
    @POST("password/change")
    Observable<Response<ResultBean>> senAmendPassword(@Field("phone") String phone,@Field("sms_code") String sms_code,@Field("password") String password);
    @GET("my/info")
    Observable<Response<UserinfoBean>> senUserinfo();//获取用户信息
    @FormUrlEncoded
    @POST("my/info")
    Observable<Response<ResultBean>> senAmendUserinfo(@FieldMap Map<String, String> map);//修改用户信息
    @GET
    Observable<MessagBean> senMessageListLoadData(@Url String url);
    @GET("message")
    Observable<Response<MessagBean>> senMessageList(@Query("type") String type);//获取消息列表信息
    /**
     * The path value is URL-encoded and substituted into the braces; for example, "15" requests
     * message/15.
     */
    @GET("message/{messageNotice_id}")
    Observable<Response<MessagDetailsBean>> senMessageDetails(@Path("messageNotice_id") String messageNotice_id);//获取消息详情信息
    @FormUrlEncoded
    @POST("message/setRead")
    Observable<Response<ResultBean>> senMessageSetRead(@FieldMap Map<String, String> map);//消息设为已读
    @GET
    Observable<TodaySubordinateOrderBean> senOrdersLoadData(@Url String url);
    /**
     * Every map entry is appended as a query parameter; for example, {"page": "2"} requests
     * orders?page=2.
     */
    @GET("orders")
    Observable<Response<TodaySubordinateOrderBean>> senOrders(@QueryMap Map<String, String> map);//获取订单信息
    @GET("orders/{order_id}")
    Observable<Response<OrderDetailsBean>> senOrdersDetails(@Path("order_id") String order_id);//获取订单详情信息
    /**
     * The int is sent as its decimal string, for example order_id=42.
     */
    @FormUrlEncoded
    @POST("orders/refund")
    Observable<Response<ResultBean>> senAgencyOrdersRefund(@Field("order_id") int order_id);//订单退款
    @GET
    Observable<LoanSubordinateOrderBean> senOrdersAgencyLoadData(@Url String url);
    @GET("orders/child")
    Observable<Response<LoanSubordinateOrderBean>> senOrdersAgency(@QueryMap Map<String, String> map);//我的下级订单信息
    @GET
    Observable<MyStatisticsListBean> senMyShopLoadData(@Url String url);
    /**
     * Retrofit picks the overload by its parameter list; this one sends no keyword at all.
     */
    @GET("shop/list")
    Observable<Response<MyStatisticsListBean>> senMyShop();//我的统计信息
    /**
     * A null keyword is left out of the query string, which makes the call equivalent to the
     * no-argument overload.
     */
    @GET("shop/list")
    Observable<Response<MyStatisticsListBean>> senMyShop(@Query("keyword") String keyword);//我的统计信息
    /**
     * The int shop id is written into the path; for example, 8 requests shop/8/show.
     */
    @GET("shop/{shop_id}/show")
    Observable<Response<MyStatisticsDetailsBean>> senMyShopShow(@Path("shop_id") int shop_id);//商户统计信息
    @GET("statistics/shop")
    Observable<Response<StatisticsListBean>> senStatisticsShop();//统计信息
    @GET("statistics/shop")
    Observable<Response<StatisticsListBean>> senStatisticsShop(@Query("keyword") String keyword);//统计信息
    @GET
    Observable<StatisticsListBean> senStatisticsShopLoadData(@Url String url);
    @GET("statistics/revenue")
    Observable<Response<AllEarningsBean>> senStatisticsEarnings();//收益统计信息
    @GET("device/break")
    Observable<Response<FaultEquipmentBean>> senDeviceBreak(@QueryMap Map<String, String> map);//设备故障
    @GET("device/break/{break_id}")
    Observable<Response<FaultEquipmentDetailsBean>> senDeviceBreakDetails(@Path("break_id") int break_id);//设备故障详情
    @GET
    Observable<FaultEquipmentBean> senDeviceBreakLoadData(@Url String url);
    @FormUrlEncoded
    @POST("orders/refund/agree")
    Observable<Response<ResultBean>> senDeviceBreakRefund(@Field("refund_id") int refund_id);//设备故障-同意退款
    @GET("withdraws")
    Observable<Response<WithdrawRecordBean>> senWithdraws();//提现信息
    @GET("withdraw/send_sms_code")
    Observable<Response<ResultBean>> senWithdrawCode(@Query("phone") String phone);//提现验证码
    @FormUrlEncoded
    @POST("withdraw/apply")
    Observable<Response<ResultBean>> senWithdrawsApply(@FieldMap Map<String, String> map);//提现请求
    @GET
    Observable<WithdrawRecordBean> senWithdrawsLoadData(@Url String url);//提现记录
    @GET("withdraw/config")
    Observable<Response<WithdrawsConfigBean>> senWithdrawsConfig();//提现配置
    @FormUrlEncoded
    @POST("setting/show")
    Observable<Response<RichTextBean>> senCommon(@Field("setting_type") String setting_type);//通用富文本
    /**
     * find_child travels as a query parameter in its decimal form, for example
     * shop/list/child?find_child=1.
     */
    @GET("shop/list/child")
    Observable<Response<MerchantListBean>> senAgencyShop(@Query("find_child") int find_child);//我的下级商户
    @GET
    Observable<MerchantListBean> senAgencyShopLoadData(@Url String url);//我的下级商户
    /**
     * The three device/statistics/count overloads differ only in their filters: find_child alone,
     * find_child with child_id, or shop_id alone.
     */
    @GET("device/statistics/count")
    Observable<Response<EquipmentTitleBean>> senDeviceCount(@Query("find_child") int find_child);//设备头部统计信息
    @GET("device/statistics/count")
    Observable<Response<EquipmentTitleBean>> senDeviceCount(@Query("find_child") int find_child,@Query("child_id") int child_id);//设备头部统计信息
    @GET("device/statistics/count")
    Observable<Response<EquipmentTitleBean>> senDeviceCount(@Query("shop_id") String shop_id);//设备头部统计信息
    /**
     * The device/list overloads build one query from find_child and type, then optionally add sn,
     * agent_id, or both. For example, (1, "line", 5) requests
     * device/list?find_child=1&type=line&agent_id=5.
     */
    @GET("device/list")
    Observable<Response<AgencyEquipmentContentBean>> senAgencyDeviceList(@Query("find_child") int find_child,@Query("type") String type);//明细管理-线路
    @GET
    Observable<AgencyEquipmentContentBean> senAgencyDeviceListLoadData(@Url String url);//明细管理
    @GET("device/list")
    Observable<Response<AgencyEquipmentContentBean>> senAgencyDeviceList(@Query("find_child") int find_child,@Query("type") String type,@Query("sn") String sn);//明细管理-线路
    @GET("device/list")
    Observable<Response<AgencyEquipmentContentBean>> senAgencyDeviceList(@Query("find_child") int find_child,@Query("type") String type,@Query("agent_id") int agent_id);//明细管理-线路
    @GET("device/list")
    Observable<Response<AgencyEquipmentContentBean>> senAgencyDeviceList(@Query("find_child") int find_child,@Query("type") String type,@Query("agent_id") int agent_id,@Query("sn") String sn);//明细管理-线路
    @GET("device/type")
    Observable<Response<DeviceTypeListBean>> senDeviceTypeList();//我的设备类型
    /**
     * Posts the map as form fields to the scan-distribution endpoint and expects only a ResultBean
     * back.
     */
    @FormUrlEncoded
    @POST("device/spread/scan")
    Observable<Response<ResultBean>> senScanDistribution(@FieldMap Map<String, String> map);//扫码分配
    @GET
    Observable<EquipmentLineBean> senDeviceListLineLoadData(@Url String url);
    /**
     * Uses the same device/list endpoint as senAgencyDeviceList, but decodes the JSON into
     * EquipmentLineBean. The caller must therefore pass the type value whose payload matches this
     * bean.
     */
    @GET("device/list")
    Observable<Response<EquipmentLineBean>> senDeviceListLine(@Query("find_child") int find_child,@Query("type") String type);//商家设备-头部选项卡
    /**
     * This overload filters by shop_id instead of find_child; both are sent as plain query
     * parameters.
     */
    @GET("device/list")
    Observable<Response<EquipmentLineBean>> senDeviceListLine(@Query("shop_id") String shop_id,@Query("type") String type);//商家设备-头部选项卡
    @GET("device/list")
    Observable<Response<EquipmentLineBean>> senDeviceListLine(@QueryMap Map<String, String> map);//商家设备-充电线头部选项卡
    @GET("device/list")
    Observable<Response<EquipmentLineBean>> senDeviceListLine(@Query("find_child") int find_child,@Query("type") String type,@Query("sn") String sn);//商家设备-头部选项卡
    @GET("device/list")
    Observable<Response<EquipmentLineBean>> senDeviceListLine(@Query("shop_id") String shop_id,@Query("type") String type,@Query("sn") String sn);//商家设备-头部选项卡

    @GET
    Observable<EquipmentPedestalBean> senDeviceListSeatLoadData(@Url String url);
    /**
     * Same request shape as the find_child overload of senDeviceListLine, decoded into
     * EquipmentPedestalBean instead.
     */
    @GET("device/list")
    Observable<Response<EquipmentPedestalBean>> senDeviceListSeat(@Query("find_child") int find_child,@Query("type") String type);//商家设备-头部选项卡
    @GET("device/list")
    Observable<Response<EquipmentPedestalBean>> senDeviceListSeat(@Query("find_child") int find_child,@Query("type") String type,@Query("sn") String sn);//商家设备-头部选项卡

    @GET
    Observable<EquipmentPowerBankBean> senDeviceListBaoLoadData(@Url String url);
    /**
     * Same request shape again, decoded into EquipmentPowerBankBean; only the chosen return type
     * differs.
     */
    @GET("device/list")
    Observable<Response<EquipmentPowerBankBean>> senDeviceListBao(@Query("find_child") int find_child,@Query("type") String type);//商家设备-头部选项卡
    @GET("device/list")
    Observable<Response<EquipmentPowerBankBean>> senDeviceListBao(@Query("find_child") int find_child,@Query("type") String type,@Query("sn") String sn);//商家设备-头部选项卡

    @FormUrlEncoded
    @POST("trader/device/repair")
    Observable<Response<ResultBean>> senRepairsRepair(@FieldMap Map<String, String> map);//工作人员报修
    @GET("trader/my/info")
    Observable<Response<TraderInfoBean>> senTraderInfo();//工作人员个人中心
    @FormUrlEncoded
    @POST("trader/join/apply")
    Observable<Response<ResultBean>> senTraderCooperation(@FieldMap Map<String, String> map);//工作人员加入合作
    /**
     * The trader endpoints reuse the same beans as their non-trader counterparts, so both are
     * parsed by the same model classes.
     */
    @GET("trader/orders")
    Observable<Response<TodaySubordinateOrderBean>> senTraderOrders(@QueryMap Map<String, String> map);//工作人员个人中心订单管理
    @GET("trader/orders/{order_id}")
    Observable<Response<OrderDetailsBean>> senTraderOrdersDetails(@Path("order_id") String order_id);//工作人员个人中心订单管理详细信息
    @FormUrlEncoded
    @POST("trader/orders/refund")
    Observable<Response<ResultBean>> senTraderOrdersRefund(@Field("order_id") int order_id);//工作人员个人中心订单管理退款
    @GET("trader/shop/list")
    Observable<Response<MyShopBean>> senTraderShop();//商户管理列表
    @GET("trader/shop/{shop_id}/show")
    Observable<Response<MyStatisticsDetailsBean>> senTraderShopShow(@Path("shop_id") int shop_id);//商户管理详情信息
    @GET
    Observable<MyShopBean> senTraderShopLoadData(@Url String url);
    @GET
    Observable<ProfitDetailBean> senRevenueLoadData(@Url String url);
    @GET("revenue")
    Observable<Response<ProfitDetailBean>> senRevenue(@QueryMap Map<String, String> map);//获取收益信息
    @GET("trader/revenue")
    Observable<Response<ProfitDetailBean>> senTraderRevenue(@QueryMap Map<String, String> map);//工作人员收益信息
    /**
     * Posts the scanned content as a form field named url; it is sent in the body and is not used
     * as the request target.
     */
    @FormUrlEncoded
    @POST("trader/device/scan")
    Observable<Response<TraderScanBean>> senTraderScan(@Field("url") String url);//工作人员扫码信息
    @GET("trader/withdraws")
    Observable<Response<WithdrawRecordBean>> senTraderWithdraws();//工作人员提现记录
    @GET("trader/withdraw/send_sms_code")
    Observable<Response<ResultBean>> senTraderWithdrawCode(@Query("phone") String phone);//工作人员提现验证码
    @FormUrlEncoded
    @POST("trader/withdraw/apply")
    Observable<Response<ResultBean>> senTraderWithdrawsApply(@FieldMap Map<String, String> map);//工作人员提现请求
    @GET("trader/withdraw/config")
    Observable<Response<WithdrawsConfigBean>> senTraderWithdrawsConfig();//工作人员提现配置
    @GET("shares")
    Observable<Response<ShareBean>> senShares();//工作人员分享
    @GET
    Observable<ShareBean> senSharesLoadData(@Url String url);//工作人员分享
    /**
     * A List field is repeated once per element; for example, [3, 7] is sent as
     * device_id[]=3&device_id[]=7. The brackets in the name are percent-encoded in the body.
     */
    @FormUrlEncoded
    @POST("device/allot")
    Observable<Response<ResultBean>> senAgencyAllot(@Field("type") String type,@Field("device_id[]") List<Integer> device_id   ,@Field("child_id") int child_id);//分配给代理
    @FormUrlEncoded
    @POST("device/spread")
    Observable<Response<ResultBean>> senTenantAllot(@Field("type") String type, @Field("device_id[]") List<Integer>device_id, @Field("shop_id") int shop_id);//分配给商家
    /**
     * Sends both ends of the serial-number range as strings, so the server decides how to compare
     * them.
     */
    @FormUrlEncoded
    @POST("device/batch")
    Observable<Response<AgencyEquipmentContentBean>> senTenantDeviceFiltrateList(@Field("sn_begin") String sn_begin, @Field("sn_end") String sn_end);//按编号区间筛选设备
    @FormUrlEncoded
    @POST("agents")
    Observable<Response<ResultBean>> senAddAgency(@FieldMap Map<String, String> map);//添加代理
    /**
     * A DELETE carries no body; the agent is identified only by the id in the path.
     */
    @DELETE("agents/{agent_id}")
    Observable<Response<ResultBean>> senDeleteAgents(@Path("agent_id") int agent_id);//删除代理
    /**
     * The path id selects the agent, and the map supplies the fields to change.
     */
    @FormUrlEncoded
    @POST("agents/{agent_id}")
    Observable<Response<ResultBean>> senAmendAgency(@Path("agent_id") int agent_id, @FieldMap Map<String, String> map);//修改代理
    /**
     * Has the same annotations and parameters as senAmendAgency, so it produces an identical
     * request.
     */
    @FormUrlEncoded
    @POST("agents/{agent_id}")
    Observable<Response<ResultBean>> senAmendAgency2(@Path("agent_id") int agent_id,@FieldMap Map<String, String> map);//修改代理2
    @GET
    Observable<AgentBean> senAgentsListLoadData(@Url String url);
    /**
     * This overload sends no keyword; the keyword overload adds ?keyword=... unless the value is
     * null.
     */
    @GET("agents")
    Observable<Response<AgentBean>> senAgentsList();//代理列表查询
    @GET("agents")
    Observable<Response<AgentBean>> senAgentsList(@Query("keyword") String keyword);//代理列表查询
    @GET("agents/{agent_id}")
    Observable<Response<AgentsDetailsBean>> senAgentsDetails(@Path("agent_id") int agent_id);//代理详情查询
    /**
     * This overload updates a shop without an image. Numbers are converted with their string form,
     * for example gps_lat=30.25.
     */
    @FormUrlEncoded
    @POST("shop/{shop_id}/update/base")
    Observable<Response<ResultBean>> senUpdateShop(@Path("shop_id") int shop_id,
                                                             @Field("name") String name,
                                                             @Field("business_begin") String business_begin,
                                                                 @Field("business_end") String business_end,
                                                                 @Field("cate_id") int cate_id,
                                                                 @Field("gps_lat") double gps_lat,
                                                                 @Field("gps_lng") double gps_lng,
                                                                 @Field("gps_address") String gps_address,
                                                                 @Field("address") String address);//更新商铺

    @Multipart//表明是一个表单格式的请求（Content-Type:multipart/form-data）<FORM></FORM> -> ContentType: multipart/form-data ，而一般的页面表单的enctype属性为application/x-www-form-urlencoded
    @POST("upload/image")
    Observable<Response<UploadImageBean>> senUploadImage(@Part MultipartBody.Part part, @Query("use_type") String use_type);//上传图片
    /**
     * The image is the only body part, and every text attribute of the shop is placed in the query
     * string. Characters such as spaces or Chinese text in name or address are therefore
     * percent-encoded into the URL.
     */
    @Multipart//表明是一个表单格式的请求（Content-Type:multipart/form-data）<FORM></FORM> -> ContentType: multipart/form-data ，而一般的页面表单的enctype属性为application/x-www-form-urlencoded
    @POST("shop")
    Observable<Response<AddMerchantBean>> senAddShop(@Part MultipartBody.Part part,
                                                            @Query("name") String name,
                                                            @Query("business_begin") String business_begin,
                                                            @Query("business_end") String business_end,
                                                            @Query("cate_id") int cate_id,
                                                            @Query("gps_lat") double gps_lat,
                                                            @Query("gps_lng") double gps_lng,
                                                            @Query("gps_address") String gps_address,
                                                            @Query("address") String address);//添加商铺
    /**
     * This overload, with an image, is distinguished from the form-encoded senUpdateShop by its
     * MultipartBody.Part parameter. Its text fields also travel as query parameters.
     */
    @Multipart//表明是一个表单格式的请求（Content-Type:multipart/form-data）<FORM></FORM> -> ContentType: multipart/form-data ，而一般的页面表单的enctype属性为application/x-www-form-urlencoded
    @POST("shop/{shop_id}/update/base")
    Observable<Response<ResultBean>> senUpdateShop(@Path("shop_id") int shop_id,
     @Part MultipartBody.Part part,
    @Query("name") String name,
    @Query("business_begin") String business_begin,
    @Query("business_end") String business_end,
    @Query("cate_id") int cate_id,
    @Query("gps_lat") double gps_lat,
    @Query("gps_lng") double gps_lng,
    @Query("gps_address") String gps_address,
    @Query("address") String address);//更新商铺

    /**
     * The map entries become form fields and replace the package settings of the shop named in the
     * path.
     */
    @FormUrlEncoded
    @POST("shop/{shop_id}/update/meal")
    Observable<Response<ResultBean>> senUpdateShopMeal(@Path("shop_id") int shop_id,
                                                              @FieldMap Map<String, String> map);//修改套餐信息

    @FormUrlEncoded
    @POST("shop/{shop_id}/update/profit")
    Observable<Response<ResultBean>> senUpdateShopProfit(@Path("shop_id") int shop_id,
                                                                @FieldMap Map<String, String> map);//修改返利信息

    @DELETE("shop/{shop_id}")
    Observable<Response<ResultBean>> senDeleteShop(@Path("shop_id") int shop_id);//删除商户

    @GET("shop/cate")
    Observable<Response<ProfessionBean>> senMyShopCate();//行业分类

    /**
     * Exchanges a WeChat authorization code for the same LoginBean that the phone login returns.
     */
    @FormUrlEncoded
    @POST("auth/wx/login")
    Observable<Response<LoginBean>> senWxLogin(@Field("wx_code") String wx_code);//微信code登录

    @FormUrlEncoded
    @POST("auth/wx/bind/sendcode")
    Observable<Response<ResultBean>> senWxCode(@Field("phone") String  phone);//微信绑定验证码

    /**
     * senWxBind and senWxBindInterior post to the same path; senWxBind decodes the reply as a
     * LoginBean.
     */
    @FormUrlEncoded
    @POST("auth/wx/bind")
    Observable<Response<LoginBean>> senWxBind(@FieldMap Map<String, String> map);//微信code绑定

    /**
     * This variant decodes the reply as a ResultBean, which suits callers that are already logged
     * in and need no token.
     */
    @FormUrlEncoded
    @POST("auth/wx/bind")
    Observable<Response<ResultBean>> senWxBindInterior(@FieldMap Map<String, String> map);//微信code绑定（内部版本）


}
