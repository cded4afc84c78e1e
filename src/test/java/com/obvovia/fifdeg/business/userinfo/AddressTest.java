/*
 * Tests shipping addresses: adding, editing, making an address the default and deleting it through
 * the list, manager and form screens, and the form's checks of each field. Each test creates an
 * account through LoginTest and logs in on a started MainActivity. It then opens AddressActivity
 * by intent, goes on to the manager, and from there to CreateActivity. The package-visible helpers
 * do the shared work: create fills and submits the form, row lays out a list to read one of its
 * rows, rows counts a list's items, and resume makes a screen reload. Results are checked against
 * the Store's addresses table as well as against the lists.
 */
package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.userinfo.address.add.CreateActivity;
import com.obvovia.fifdeg.business.userinfo.address.list.AddressActivity;
import com.obvovia.fifdeg.business.userinfo.address.manager.AddressManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/**
 * Shipping addresses. Nothing in the app starts the address list (UserInfoActivity.openAddressManager is never
 * called), so it is opened as the manifest allows, after a login in this run.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** Back on a screen after the one above it closed: the system resumes it. */
    static void resume(Activity activity) {
        // Idling the main looper runs the work the resume posted, so the waits after it can see a
        // reloaded list.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        ShadowLooper.idleMainLooper();
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        // Measuring and laying out the list at a fixed 1080 by 1920 binds view holders for the
        // positions that fit; a position without one gives null, and reading its itemView then
        // throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Fills CreateActivity and submits it: region by the positions of province, city and district. */
    static void create(CreateActivity create, String name, String detail, int province, int city, int district) {
        // The pickers are used in order province, city, district, each from a dialog its field
        // opens; the city and district choices depend on the province picked before them.
        View form = Ui.root(create);
        Jobs.type(form, R.id.etAddressName, name);
        Jobs.type(form, R.id.etAddressPhone, "13912345678");
        Jobs.type(form, R.id.etAddressDetial, detail);
        Ui.tap(form, R.id.tv_address_provence);
        Ui.dialogItem(province);
        Ui.tap(form, R.id.tv_address_city);
        Ui.dialogItem(city);
        Ui.tap(form, R.id.tv_address_eara);
        Ui.dialogItem(district);
        Ui.tap(form, R.id.btn_create_address_submit);
        // The form finishes after the save, and the success toast is checked once it has.
        Jobs.await(create::isFinishing);
        assertEquals("地址添加成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        JSONObject user = LoginTest.account();
        MainActivity main = Jobs.start();
        LoginTest.logIn(main, user);
        // The address screens are opened only after this check confirms the login set
        // AppConfig.userId.
        assertEquals(user.getString("user_id"), AppConfig.userId);
        AddressActivity list = Jobs.open(new Intent(main, AddressActivity.class));
        Ui.tap(Ui.root(list), R.id.tv_address_manager);
        AddressManagerActivity manager = Jobs.next(list);

        Ui.tap(Ui.root(manager), R.id.btn_add_address);
        // Region positions 2, 0, 2 give the first address 广东省 广州市 天河区, as asserted below.
        create(Jobs.next(manager), "张三", "天河路1号", 2, 0, 2);
        Ui.tap(Ui.root(manager), R.id.btn_add_address);
        create(Jobs.next(manager), "李四", "世纪大道2号", 1, 0, 2);
        // Resuming the manager makes it reload, after which both new rows appear.
        resume(manager);
        Jobs.await(() -> rows(manager, R.id.rv_manager_address) == 2);
        List<JSONObject> mine = Store.where("addresses", "user_id", user.getString("user_id"));
        assertEquals("广东省 广州市 天河区", mine.get(0).getString("regionFullName"));
        assertEquals("440106", mine.get(0).getString("regionId"));
        // The first address added becomes the default.
        assertTrue(mine.get(0).getBooleanValue("isDefault"));
        assertNotNull(Jobs.withText(row(manager, R.id.rv_manager_address, 1), "李四"));

        Ui.tap(row(manager, R.id.rv_manager_address, 1), R.id.btnSetDef);
        // The wait reads mine again without a new query, so it depends on Store.where returning
        // the stored objects themselves; setting the second address as default clears the flag on
        // the first.
        Jobs.await(() -> mine.get(1).getBooleanValue("isDefault"));
        assertFalse(mine.get(0).getBooleanValue("isDefault"));

        Ui.tap(row(manager, R.id.rv_manager_address, 0), R.id.btnToEdit);
        CreateActivity edit = Jobs.next(manager);
        // Editing reuses CreateActivity with the row's values filled in, including the district
        // picked earlier.
        assertEquals("张三", Jobs.text(Ui.root(edit), R.id.etAddressName));
        assertEquals("天河区", Jobs.text(Ui.root(edit), R.id.tv_address_eara));
        Jobs.type(Ui.root(edit), R.id.etAddressDetial, "天河路9号");
        Ui.tap(Ui.root(edit), R.id.btn_create_address_submit);
        Jobs.await(edit::isFinishing);
        assertEquals("天河路9号", mine.get(0).getString("address"));
        // Only the detail changed; the region id stays as it was saved.
        assertEquals("440106", mine.get(0).getString("regionId"));

        Ui.tap(row(manager, R.id.rv_manager_address, 0), R.id.btnToDel);
        // Deleting asks for confirmation, and the positive button confirms it.
        Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
        Jobs.awaitToast("删除成功！");
        assertEquals(1, rows(manager, R.id.rv_manager_address));
        assertEquals(1, Store.where("addresses", "user_id", user.getString("user_id")).size());

        // The list screen below the manager reloads on resume and shows the one address left.
        resume(list);
        Jobs.await(() -> rows(list, R.id.rv_address_recycle) == 1);
        assertNotNull(Jobs.withText(row(list, R.id.rv_address_recycle, 0), "李四"));
    }

    @Test
    public void newAddressChecksEachField() {
        JSONObject user = LoginTest.account();
        MainActivity main = Jobs.start();
        LoginTest.logIn(main, user);
        AddressActivity list = Jobs.open(new Intent(main, AddressActivity.class));
        Ui.tap(Ui.root(list), R.id.tv_address_manager);
        AddressManagerActivity manager = Jobs.next(list);
        Ui.tap(Ui.root(manager), R.id.btn_add_address);
        CreateActivity create = Jobs.next(manager);
        View form = Ui.root(create);
        // Each submit stops at the first empty field, in the order name, phone, detail, region.
        Ui.tap(form, R.id.btn_create_address_submit);
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.etAddressName, "王五");
        Ui.tap(form, R.id.btn_create_address_submit);
        assertEquals("请输入收货人电话！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.etAddressPhone, "13912345678");
        Ui.tap(form, R.id.btn_create_address_submit);
        assertEquals("请输入详细地址！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.etAddressDetial, "某路3号");
        Ui.tap(form, R.id.btn_create_address_submit);
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());
        // A full region is picked, then the province is changed to position 3 without picking the
        // city and district again, so the region counts as not chosen.
        Ui.tap(form, R.id.tv_address_provence);
        Ui.dialogItem(0);
        Ui.tap(form, R.id.tv_address_city);
        Ui.dialogItem(0);
        Ui.tap(form, R.id.tv_address_eara);
        Ui.dialogItem(1);
        Ui.tap(form, R.id.tv_address_provence);
        Ui.dialogItem(3);
        Ui.tap(form, R.id.btn_create_address_submit);
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());
        // Picking a city for the new province still leaves the district missing.
        Ui.tap(form, R.id.tv_address_city);
        Ui.dialogItem(1);
        Ui.tap(form, R.id.btn_create_address_submit);
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());
        // Every submit was refused, so the form stays open and nothing was saved.
        assertFalse(create.isFinishing());
        assertTrue(Store.where("addresses", "user_id", user.getString("user_id")).isEmpty());
    }
}
