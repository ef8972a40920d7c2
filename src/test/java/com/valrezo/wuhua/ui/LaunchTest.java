/*
 * Covers the challenge tab: reading the list, opening and joining a challenge, and launching a new
 * one from a venue's time slots. Each test signs in with its own number and checks the counts that
 * come back from the server. The launch test ends by checking that the new challenge heads the
 * list MainActivity already had open.
 */
package com.valrezo.wuhua.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.valrezo.wuhua.AppTest;
import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.SubLaunchAdapter;
import com.valrezo.wuhua.ui.activity.MainActivity;
import com.valrezo.wuhua.ui.activity.SubDetailActivity;
import com.valrezo.wuhua.ui.activity.SubLaunDetailActivity;
import com.valrezo.wuhua.ui.activity.SubLaunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /**
     * Selects the tab that shows rv_launch and waits for its first page before handing the list
     * back.
     */
    private RecyclerView challenges(MainActivity main) {
        click(main.findViewById(R.id.tv_launch));
        RecyclerView list = main.findViewById(R.id.rv_launch);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theListShowsTheChallengesAndOpensOne() throws Exception {
        signIn("13900000003");
        MainActivity main = open(MainActivity.class, new Intent());
        View first = row(challenges(main), 0);
        assertEquals("沙湖羽毛球馆", text(first, R.id.tv_address));
        assertEquals("约战时间：2026-12-21  14:00", text(first, R.id.tv_time));
        assertEquals("发起人：小武", text(first, R.id.tv_start_name));
        // The count reads joined players over the allowed number.
        assertEquals("1/4", text(first, R.id.tv_num));
        click(first.findViewById(R.id.lly_click));
        // The test does not follow the tap into the new screen; it checks only the intent, which
        // carries the challenge id and a type of 1 as strings.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("type"));
    }

    @Test
    public void joiningRaisesTheCountOnceAndAFullChallengeRefuses() throws Exception {
        signIn("13900000004");
        SubDetailActivity detail = open(SubDetailActivity.class, new Intent().putExtra("id", "1").putExtra("type", "1"));
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_num).equals("已参加：1/4"));
        // The first join moves the count from 1/4 to 2/4; a second tap by the same user is turned
        // away with a toast instead of counting again.
        click(detail.findViewById(R.id.tv_action));
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_num).equals("已参加：2/4"));
        click(detail.findViewById(R.id.tv_action));
        waitUntil(() -> "您已参加该约战".equals(toast()));

        // Challenge 2 is already at 2/2, so joining it is refused and the count stays as it was.
        SubDetailActivity full = open(SubDetailActivity.class, new Intent().putExtra("id", "2").putExtra("type", "1"));
        click(full.findViewById(R.id.tv_action));
        waitUntil(() -> "人数已满".equals(toast()));
        assertEquals("已参加：2/2", text(full.getWindow().getDecorView(), R.id.tv_num));
    }

    /**
     * A slot is addressed by its column, which is a row of rv_field_sub, and by its position among
     * lly_slots' children.
     */
    private static void pickSlot(SubLaunDetailActivity launch, int group, int index) {
        View column = row(launch.findViewById(R.id.rv_field_sub), group);
        click(((LinearLayout) column.findViewById(R.id.lly_slots)).getChildAt(index));
    }

    @Test
    public void launchingPutsTheNewChallengeAtTheTop() throws Exception {
        signIn("13900000005");
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = challenges(main);
        click(main.findViewById(R.id.tv_right));
        SubLaunchActivity sites = openNext(main, SubLaunchActivity.class);
        RecyclerView siteList = sites.findViewById(R.id.rv_list);
        // Ten venues come back, and each row is checked to show only its own venue's labels,
        // because rows are reused as the list scrolls.
        waitUntil(() -> siteList.getAdapter().getItemCount() == 10);
        for (int position = 0; position < 10; position++) {
            assertOwnTags(row(siteList, position), ((SubLaunchAdapter) siteList.getAdapter()).getData().get(position).getLabels());
        }
        click(row(siteList, 4).findViewById(R.id.lly_click));
        SubLaunDetailActivity launch = openNext(sites, SubLaunDetailActivity.class);
        waitUntil(() -> text(launch.getWindow().getDecorView(), R.id.tv_name).equals("汉街羽毛球馆"));
        click(launch.findViewById(R.id.img_phone));
        assertEquals("tel:027-87650005", shadowOf(launch).getNextStartedActivity().getDataString());
        // The three slot columns must be bound before tv_field_ok is tapped and slots are picked.
        waitUntil(() -> ((RecyclerView) launch.findViewById(R.id.rv_field_sub)).getAdapter().getItemCount() == 3);
        click(launch.findViewById(R.id.tv_field_ok));

        // The launch is refused step by step: with no slot picked one toast appears, and with
        // slots but no player count another appears.
        click(launch.findViewById(R.id.tv_action));
        waitUntil(() -> "请选择预约的场地".equals(toast()));
        // Picks two adjacent slots, positions 3 and 4, in the third column.
        pickSlot(launch, 2, 3);
        pickSlot(launch, 2, 4);
        click(launch.findViewById(R.id.tv_action));
        waitUntil(() -> "请选择约战人数".equals(toast()));

        click(launch.findViewById(R.id.rly_num));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's third entry sets the player count shown to 4.
        shadowOf(picker).clickOnItem(2);
        assertEquals("4", text(launch.getWindow().getDecorView(), R.id.tv_num));
        click(launch.findViewById(R.id.tv_action));
        waitUntil(() -> "发起成功".equals(toast()));
        // The list MainActivity opened before the launch gets the new challenge as row 0, with one
        // of four joined.
        waitUntil(() -> text(row(list, 0), R.id.tv_address).equals("汉街羽毛球馆"));
        assertEquals("约战时间：2026-12-22  14:00", text(row(list, 0), R.id.tv_time));
        assertEquals("1/4", text(row(list, 0), R.id.tv_num));
    }
}
