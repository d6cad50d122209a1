/*
 * Adds and edits merchants and their profit share, checking each saved result in the server's
 * store. setUp logs in with a bearer token and grants storage, camera and location permissions, so
 * screens that ask for them can proceed. The cover comes from GalleryPick.picked, and the map
 * place comes from a search in MapActivity. Hours and category are set through pick, which turns a
 * tagged wheel in the latest dialog and taps its confirm text. submit taps tv_submit and confirms
 * a named question. Two tests change the store directly, one to delete a shop under an open edit
 * screen and one by reading identities after a save.
 */
package com.caldetra.fastcharge.home.myMerchan;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.shopDetails;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.type;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static com.caldetra.fastcharge.StandIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myMerchan.addMerchant.view.AddMerchantActivity;
import com.caldetra.fastcharge.home.myMerchan.mapActivity.MapActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.view.MerchantShareBenefitActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.yancy.gallerypick.config.GalleryPick;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Add and edit a merchant (as 张总), and set and edit its profit share. */
@RunWith(RobolectricTestRunner.class)
public class AddMerchantTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000001")).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addAMerchantWithCoverHoursCategoryAndMapPlace() throws Exception {
        AddMerchantActivity add = start(intent(AddMerchantActivity.class).putExtra("flag", "添加商户"));
        // A small temp file serves as the picked image.
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The path is set before tapping layout_select, so the pick returns this file.
        GalleryPick.picked = cover.getAbsolutePath();
        click(add, R.id.layout_select);
        waitFor(() -> add.findViewById(R.id.layout_exist_picture).getVisibility() == View.VISIBLE);
        type(add, R.id.et_name, "蜜雪冰城(外滩店)");

        click(add, R.id.tv_time);
        // The first pick sets the opening hour to 8 and the second the closing hour to 21, as the
        // 08 prefix below and business_end "21:" show.
        pick("时", 8, "确定");
        pick("时", 21, "确定");
        assertEquals("08", text(add, R.id.tv_time).substring(0, 2));
        click(add, R.id.tv_type);
        // The category dialog is polled until its options1 wheel exists, before that wheel is
        // turned.
        waitFor(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options1") != null);
        // Wheel index 1 shows 酒店住宿 and is saved as cate_id 2.
        pick("options1", 1, "确定");
        assertEquals("酒店住宿", text(add, R.id.tv_type));

        click(add, R.id.tv_site);
        MapActivity map = start(next());
        EditText search = map.findViewById(R.id.et_search);
        search.setText("东方明珠");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "世纪大道1号东方明珠".equals(text(map, R.id.tv_address_details)));
        click(map, R.id.tv_confirm);
        // tv_site joins the searched place's city and district with its address line.
        assertEquals("上海市浦东新区世纪大道1号东方明珠", text(add, R.id.tv_site));
        type(add, R.id.et_site, "3号门");

        click(add, R.id.tv_next);
        waitFor(add::isFinishing);
        // The new shop is read as the last entry of the store's shop list.
        Store.Shop shop = server.store.shops.get(server.store.shops.size() - 1);
        assertEquals("蜜雪冰城(外滩店)", shop.name);
        assertEquals(2, shop.cate_id);
        // The latitude is compared within 1e-6 degrees.
        assertEquals(31.239703, shop.gps_lat, 1e-6);
        assertEquals("3号门", shop.address);
        assertTrue(shop.business_end.startsWith("21:"));
        Intent next = next();
        assertEquals(MerchantShareBenefitActivity.class.getName(), next.getComponent().getClassName());
        // After saving, the add screen hands the new shop's id to the profit-share screen.
        assertEquals(shop.id, next.getIntExtra("id", 0));
    }

    @Test
    public void editAMerchantFromItsDetails() throws Exception {
        EquipmentDetailsActivity details = shopDetails(1);
        click(details, R.id.tv_shop_amend);
        AddMerchantActivity edit = start(next());
        type(edit, R.id.et_name, "星巴克(新天地店)");
        click(edit, R.id.tv_next);
        waitFor(edit::isFinishing);
        waitFor(() -> "星巴克(新天地店)".equals(text(details, R.id.tv_shop_name)));
        // Only the name was edited, so the stored address is unchanged.
        assertEquals("人民广场101号", Store.byId(server.store.shops, 1).address);
    }

    @Test
    public void editingAShopDeletedMeanwhileShowsTheRefusal() throws Exception {
        EquipmentDetailsActivity details = shopDetails(9);
        click(details, R.id.tv_shop_amend);
        AddMerchantActivity edit = start(next());
        // The shop is deleted after the edit screen has loaded, so only the save request meets the
        // refusal.
        Store.byId(server.store.shops, 9).deleted = true;
        click(edit, R.id.tv_next);
        waitFor(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On the refusal the edit screen stays open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void setTheProfitShareOfANewMerchant() throws Exception {
        // Shop 9 with flag 添加商户 opens the share screen in its new-merchant mode.
        MerchantShareBenefitActivity share = start(intent(MerchantShareBenefitActivity.class).putExtra("id", 9).putExtra("flag", "添加商户"));
        type(share, R.id.et_name, "汉掌柜");
        type(share, R.id.et_phone, "13900000009");
        type(share, R.id.et_benefit, "20");
        // Tapping tv_select_benefit switches to the absolute-ratio mode, which is saved as
        // profit_type 2.
        click(share, R.id.tv_select_benefit);
        assertEquals("绝对比例分润(%)：", text(share, R.id.tv_benefit));
        type(share, R.id.et_service_charge, "3");
        ((SwitchCompat) share.findViewById(R.id.sw_permission)).setChecked(false);
        submit(share, "是否确定当前分润设置");
        waitFor(share::isFinishing);
        Store.TradeInfo trade = Store.byId(server.store.shops, 9).trade_info;
        assertEquals("汉掌柜", trade.name);
        assertEquals(20, trade.profit_rate);
        assertEquals(2, trade.profit_type);
        assertEquals(3, trade.withdraw_fee);
        assertEquals(0, trade.power_view_order);
        // Saving the share also gives the partner's phone number a user with identity 3.
        assertEquals(3, server.store.identity(server.store.userByPhone("13900000009")));
    }

    @Test
    public void editTheProfitShareFromTheDetails() throws Exception {
        EquipmentDetailsActivity details = shopDetails(1);
        click(details, R.id.tv_share_benefit_amend);
        MerchantShareBenefitActivity share = start(next());
        // The edit screen is prefilled with the stored rate of 30.
        assertEquals("30", text(share, R.id.et_benefit));
        type(share, R.id.et_benefit, "25");
        ((SwitchCompat) share.findViewById(R.id.sw_permission)).setChecked(false);
        submit(share, "是否确定修改分润");
        waitFor(share::isFinishing);
        waitFor(() -> "未开启".equals(text(details, R.id.tv_share_benefit_permission)));
        assertEquals(25, Store.byId(server.store.shops, 1).trade_info.profit_rate);
        // profit_type stays 1 because tv_select_benefit was not tapped.
        assertEquals(1, Store.byId(server.store.shops, 1).trade_info.profit_type);
    }

    /** tv_submit, then 确定 in the dialog that asks the question. */
    private static void submit(Activity activity, String question) {
        click(activity, R.id.tv_submit);
        // question is the dialog text that confirm checks before pressing 确定.
        confirm(question);
    }

    /** Turns the picker's wheel (tagged by name) to value and presses its confirm text. */
    private static void pick(String wheel, int value, String confirm) {
        // The wheel is looked up in the newest dialog only, so a dialog opened earlier is not
        // touched.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker picker = root.findViewWithTag(wheel);
        assertNotNull(picker);
        picker.setValue(value);
        withText(root, confirm).performClick();
        // idle() lets the confirm callback update the screen before the caller reads it.
        idle();
    }
}
