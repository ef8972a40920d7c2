/*
 * Checks the home tab's venue list and a venue's booking screens: the first page of venues,
 * filtering by search, region and level, paging up to the server's total, and booking slots. On
 * the home list, row 0 is the filter-bar header and venue rows start at row 1, so adapter item i
 * shows at row i + 1. The names helper reads the adapter data and is the usual way to wait for a
 * load. Booking goes from FieldDetialActivity, where slots are picked, to BespeakDetailActivity,
 * which submits the booking and returns RESULT_OK so the detail reloads.
 */
package com.valrezo.wuhua.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrezo.wuhua.AppTest;
import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.HpAdapter;
import com.valrezo.wuhua.bean.HomePageBean;
import com.valrezo.wuhua.ui.activity.BespeakDetailActivity;
import com.valrezo.wuhua.ui.activity.FieldDetialActivity;
import com.valrezo.wuhua.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VenueTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (HomePageBean.DataBean bean : ((BaseQuickAdapter<HomePageBean.DataBean, ?>) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    private RecyclerView home() {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.rv_hp);
        // Ten names make up the home list's first page.
        waitUntil(() -> names(list).size() == 10);
        return list;
    }

    @Test
    public void startsOnTheHomeTabWithTheServersVenuesAndDialsOne() {
        RecyclerView list = home();
        MainActivity main = (MainActivity) list.getContext();
        // MainActivity asks for permissions at start; every one it asked for, CALL_PHONE among
        // them, is granted before the dial at the end of this test.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        assertTrue(list.isShown());
        // Row 1 is the first venue, because row 0 holds the filter bar.
        assertEquals("江滩羽毛球馆", text(row(list, 1), R.id.tv_name));
        assertEquals("营业时间：09:00-22:00", text(row(list, 1), R.id.tv_time));
        click(row(list, 2).findViewById(R.id.lly_click));
        FieldDetialActivity detail = openNext(main, FieldDetialActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_name).equals("光谷羽毛球中心"));
        click(detail.findViewById(R.id.img_phone));
        // Dialing is checked only as a started activity with a tel: Uri built from the venue's
        // phone number.
        assertEquals("tel:027-87650002", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnVenuesTags() {
        RecyclerView list = home();
        // Positions run from 1 to 10 because of the header row; each visible row must show only
        // the labels of adapter item position - 1.
        for (int position = 1; position <= 10; position++) {
            assertOwnTags(row(list, position), ((HpAdapter) list.getAdapter()).getData().get(position - 1).getLabels());
        }
    }

    @Test
    public void leavingBeforeTheListArrivesIsQuiet() {
        synchronized (server) { // the server answers only once the screen is gone
            Robolectric.buildActivity(MainActivity.class, new Intent()).setup().pause().stop().destroy();
        }
        // The condition never holds, so this is a fixed wait during which the held-back answer
        // arrives after MainActivity has been destroyed.
        assertFalse(AppHost.waitFor(() -> false, 1500));
    }

    @Test
    public void searchingAndFilteringChangeTheList() {
        RecyclerView list = home();
        View root = list.getRootView();
        ((EditText) root.findViewById(R.id.ed_search)).setText("光谷");
        click(root.findViewById(R.id.tv_search));
        waitUntil(() -> names(list).size() == 1);
        assertEquals("[光谷羽毛球中心]", names(list).toString());

        ((EditText) root.findViewById(R.id.ed_search)).setText("");
        waitUntil(() -> names(list).size() == 10);
        // The region list's fourth option leaves four venues and shows that region's name in the
        // header.
        pick(row(list, 0), R.id.lly_region, 3);
        waitUntil(() -> names(list).size() == 4);
        assertEquals("[光谷羽毛球中心, 东湖羽毛球会所, 街道口羽毛球馆, 洪山体育馆]", names(list).toString());
        assertEquals("洪山区", text(row(list, 0), R.id.tv_region));

        // Level option 0 keeps the same four venues but reorders them, and selects the lower of
        // the header's two level arrows.
        pick(row(list, 0), R.id.lly_level, 0);
        waitUntil(() -> names(list).get(0).equals("洪山体育馆"));
        assertEquals("[洪山体育馆, 东湖羽毛球会所, 光谷羽毛球中心, 街道口羽毛球馆]", names(list).toString());
        assertTrue(row(list, 0).findViewById(R.id.img_level_boom).isSelected());
        assertFalse(row(list, 0).findViewById(R.id.img_level_top).isSelected());
    }

    /** Opens one of the filter bar's lists and picks a row. */
    private static void pick(View header, int tab, int position) {
        click(header.findViewById(tab));
        // The options appear in the latest PopupWindow, whose content view is itself the
        // RecyclerView of choices.
        RecyclerView options = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row(options, position).findViewById(R.id.rly_click));
    }

    @Test
    public void loadingMoreStopsAtTheTotal() {
        RecyclerView list = home();
        // Reaching row 10, the last venue row, loads the next page; the server has eleven venues
        // in all, so one more arrives.
        row(list, 10);
        waitUntil(() -> names(list).size() == 11);
        // Reaching the new last row asks for more again, but nothing is added past the total.
        row(list, 11);
        settle();
        assertEquals(11, names(list).size());
        assertEquals("后湖羽毛球馆", names(list).get(10));
    }

    private FieldDetialActivity detail(String id) {
        FieldDetialActivity detail = open(FieldDetialActivity.class, new Intent().putExtra("id", id));
        // The slot grid's adapter being set marks the detail as loaded. As in the launch flow,
        // tv_field_ok is then tapped before any slot is read or clicked.
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.rv_field_sub)).getAdapter() != null);
        click(detail.findViewById(R.id.tv_field_ok));
        return detail;
    }

    private static TextView slot(FieldDetialActivity detail, int group, int index) {
        View column = row(detail.findViewById(R.id.rv_field_sub), group);
        return (TextView) ((LinearLayout) column.findViewById(R.id.lly_slots)).getChildAt(index);
    }

    @Test
    public void bookedSlotsAreReservedWhenTheDetailReloads() throws Exception {
        signIn("13900000001");
        FieldDetialActivity detail = detail("1");
        assertEquals("江滩羽毛球馆", text(detail.getWindow().getDecorView(), R.id.tv_name));
        // The first slot of the first column is unavailable, so tapping it selects nothing: the
        // three taps below give a total of two.
        assertEquals("不可选", slot(detail, 0, 0).getText().toString());
        click(slot(detail, 0, 0));
        click(slot(detail, 0, 1));
        click(slot(detail, 1, 2));
        assertEquals("2场", text(detail.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("已选", slot(detail, 1, 2).getText().toString());

        click(detail.findViewById(R.id.tv_action));
        BespeakDetailActivity bespeak = openNext(detail, BespeakDetailActivity.class);
        assertTrue(text(bespeak.getWindow().getDecorView(), R.id.tv_time).contains("2026-12-21 11:00"));
        click(bespeak.findViewById(R.id.tv_action));
        waitUntil(bespeak::isFinishing);
        // BespeakDetailActivity submits the booking itself and closes with RESULT_OK.
        assertEquals(BespeakDetailActivity.RESULT_OK, shadowOf(bespeak).getResultCode());

        // Delivering that result to the detail's for-result request makes the detail reload its
        // slots.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, BespeakDetailActivity.RESULT_OK, null);
        // After the reload both booked slots show as reserved, the untouched neighbour stays free,
        // and the selection total is back to zero.
        waitUntil(() -> slot(detail, 0, 1).getText().toString().equals("已预约"));
        assertEquals("已预约", slot(detail, 1, 2).getText().toString());
        assertEquals("可预约", slot(detail, 1, 1).getText().toString());
        assertEquals("0场", text(detail.getWindow().getDecorView(), R.id.tv_total));
    }

    @Test
    public void aReservedSlotIsRefused() throws Exception {
        signIn("13900000002");
        // The screen is given directly the extras the detail would pass, for a site, field and
        // time the server already holds as booked, with an empty list of picked slots.
        Intent intent = new Intent().putExtra("site_id", "3").putExtra("field_id", "f3").putExtra("name", "沙湖羽毛球馆")
                .putExtra("bespeak_time", "2026-12-21 14:00").putExtra("bean", new ArrayList<>());
        BespeakDetailActivity bespeak = open(BespeakDetailActivity.class, intent);
        click(bespeak.findViewById(R.id.tv_action));
        waitUntil(() -> "该时段已被预约".equals(toast()));
        assertFalse(bespeak.isFinishing());
    }
}
