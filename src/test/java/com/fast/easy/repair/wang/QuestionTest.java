/*
 * Runs the question-and-answer screens end to end under Robolectric against the in-memory backend
 * inherited from AppTest. Tests seed the bbs and bbs_replys tables through question and reply,
 * sign a user in when a flow needs one, and start an activity. They then wait with await until its
 * list, toast or finishing state reflects the backend, and assert on bound rows and on what the
 * backend stored. The list helpers all reach the rows through the screen's PullToRefreshListView
 * and skip header and footer views, so positions given to row and clickRow count data items only.
 * Screens opened for a result are started by the test itself, and their result is handed back with
 * receiveResult.
 */
package com.fast.easy.repair.wang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fast.easy.repair.wang.activity.ImagesActivity;
import com.fast.easy.repair.wang.activity.LoginActivity;
import com.fast.easy.repair.wang.activity.QuestionActivity;
import com.fast.easy.repair.wang.activity.QuestionAdd1Activity;
import com.fast.easy.repair.wang.activity.QuestionAdd2Activity;
import com.fast.easy.repair.wang.activity.QuestionAddCarTypeActivity;
import com.fast.easy.repair.wang.activity.QuestionAddCitysActivity;
import com.fast.easy.repair.wang.activity.QuestionDetailActivity;
import com.fast.easy.repair.wang.activity.QuestionListActivity;
import com.fast.easy.repair.wang.activity.QuestionMyActivity;
import com.fast.easy.repair.wang.activity.QuestionMyQuestionActivity;
import com.fast.easy.repair.wang.activity.QuestionMyReplyActivity;
import com.fast.easy.repair.wang.activity.QuestionMySeeDetailActivity;
import com.fast.easy.repair.wang.activity.QuestionReplyActivity;
import com.fast.easy.repair.wang.activity.QuestionSearchActivity;
import com.fast.easy.repair.wang.activity.QuestionWaitActivity;
import com.fast.easy.repair.wang.adapter.QuestionDetailAdapter;
import com.fast.easy.repair.wang.adapter.QuestionListAdapter;
import com.fast.easy.repair.wang.adapter.QuestionSearchAdapter;
import com.fast.easy.repair.wang.backend.UserApi;
import com.fast.easy.repair.wang.bean.AppConfigBean;
import com.fast.easy.repair.wang.bean.QuestionListBean;
import com.fast.easy.repair.wang.bean.QuestionReplyBean;
import com.fast.easy.repair.wang.bean.QuestionSearchBean;
import com.fast.easy.repair.wang.pull.PullToRefreshListView;
import com.fast.easy.repair.wang.util.SerialManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Q&A forum: the hub, lists, asking, replying, the detail and adopting, images; my Q&A, search, waiting questions. */
public class QuestionTest extends AppTest {

    @Test
    public void hubOpensACategoryAndMyQuestionsOnlyAfterLogin() throws Exception {
        // The hub shows its bottom tip from the saved app config entry keyed bbs_info, so that
        // entry is stored before the hub is started.
        SerialManager.saveAppConfigBean(org.robolectric.RuntimeEnvironment.getApplication(), JSON.parseObject(
                "{code:0,data:[{skey:'bbs_info',value:'悬赏积分在采纳后付给回答者'}]}", AppConfigBean.class));
        QuestionActivity hub = start(QuestionActivity.class);
        assertEquals("悬赏积分在采纳后付给回答者", text(hub, R.id.tvBotTip));
        // The sixth category button opens the list for 维修估价 and passes it as the module extra.
        click(hub, R.id.tvBtn6);
        Intent list = shadowOf(hub).getNextStartedActivity();
        assertEquals("维修估价", list.getStringExtra("module"));
        // btnTop3 opens the login screen while no one is signed in; the same click after signIn
        // reaches QuestionMyActivity.
        click(hub, R.id.btnTop3);
        assertEquals(LoginActivity.class, started(hub));
        signIn("13900000001", 0);
        click(hub, R.id.btnTop3);
        assertEquals(QuestionMyActivity.class, started(hub));
    }

    @Test
    public void categoryListPagesAndReloadsAfterAReply() throws Exception {
        // Only the first question inserted is solved (state 0). Because question inserts at index
        // 0, that one ends up last, so the first ten rows are open (state 1) and the eleventh is
        // solved.
        for (int i = 0; i < 11; i++) {
            question(3, "影音灯光", 5, i == 0 ? 0 : 1);
        }
        QuestionListActivity list = start(QuestionListActivity.class,
                QuestionListActivity.createIntent(context(), "影音灯光", false));
        ListView rows = rows(list);
        // The first page holds ten rows; pulling up fetches the next page and adds the eleventh.
        await(() -> count(rows) == 10);
        View row = row(rows, 0);
        assertEquals("王先生", text(row, R.id.tvName));
        assertEquals(list.getString(R.string.question_list_text_no_solve), text(row, R.id.tvSolve));
        list.onPullUpToRefresh(refresh(list));
        await(() -> count(rows) == 11);
        // On the solved question's row, the go-answer button is disabled.
        assertFalse(row(rows, 10).findViewById(R.id.tvGoAnswer).isEnabled());

        // The answer count opens the detail for a result, while go-answer without a login opens
        // the login screen.
        assertTrue(row.findViewById(R.id.tvAnswerCnt).performClick());
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(row.findViewById(R.id.tvGoAnswer).performClick());
        assertEquals(LoginActivity.class, started(list));

        // An OK result from the detail reloads the list from its first page, so the count drops
        // back from 11 to 10.
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, null);
        await(() -> count(rows) == 10);
    }

    @Test
    public void waitingListOfACategoryHoldsOnlyOpenQuestions() throws Exception {
        // The backend already holds one 保险理赔 question, so the full list shows one row. After an
        // open one is added, the waiting list (last argument true) still shows one row, and that
        // row is the open question.
        QuestionListActivity all = start(QuestionListActivity.class, QuestionListActivity.createIntent(context(), "保险理赔", false));
        await(() -> count(rows(all)) == 1);
        question(3, "保险理赔", 5, 1);
        QuestionListActivity wait = start(QuestionListActivity.class, QuestionListActivity.createIntent(context(), "保险理赔", true));
        await(() -> count(rows(wait)) == 1);
        assertEquals(wait.getString(R.string.question_list_text_no_solve), text(row(rows(wait), 0), R.id.tvSolve));
    }

    @Test
    public void askInTwoStepsPaysTheRewardAndListsTheQuestion() throws Exception {
        // The returned user object is read again after the commit and must show 100 − 30 = 70
        // points.
        JSONObject user = signIn("13900000001", 100);
        QuestionAdd1Activity add1 = start(QuestionAdd1Activity.class);
        type(add1, R.id.etContent, "空调不制冷怎么办");
        type(add1, R.id.etScore, "30");

        // The city picker takes two taps on item 0: the first picks the city and reloads the list
        // with its districts, headed by 瑶海区; the second picks that district. The picker's result
        // intent is then given to step one, which later stores area_id 340102.
        click(add1, R.id.ivCityArea);
        Intent toCitys = shadowOf(add1).getNextStartedActivityForResult().intent;
        QuestionAddCitysActivity citys = start(QuestionAddCitysActivity.class, toCitys);
        ListView cityList = (ListView) citys.findViewById(R.id.lvList);
        await(() -> cityList.getAdapter().getCount() > 0);
        cityList.performItemClick(null, 0, 0);
        await(() -> "瑶海区".equals(cityList.getAdapter().getItem(0)));
        cityList.performItemClick(null, 0, 0);
        shadowOf(add1).receiveResult(toCitys, Activity.RESULT_OK, shadowOf(citys).getResultIntent());

        // The brand list has four entries. Tapping the second opens a model dialog whose third
        // item sets 丰田 RAV4 and finishes the picker.
        click(add1, R.id.tvCarType);
        Intent toCarType = shadowOf(add1).getNextStartedActivityForResult().intent;
        QuestionAddCarTypeActivity carType = start(QuestionAddCarTypeActivity.class, toCarType);
        ListView brands = (ListView) carType.findViewById(R.id.lvCarTypes);
        await(() -> brands.getAdapter().getCount() == 4);
        brands.performItemClick(null, 1, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(carType.isFinishing());
        shadowOf(add1).receiveResult(toCarType, Activity.RESULT_OK, shadowOf(carType).getResultIntent());
        assertEquals("丰田 RAV4", text(add1, R.id.tvCarType));

        // In step two, clicking the name in the sixth module cell picks 维修估价, the same module as
        // the hub's sixth button.
        click(add1, R.id.btnNext);
        Intent toAdd2 = shadowOf(add1).getNextStartedActivityForResult().intent;
        QuestionAdd2Activity add2 = start(QuestionAdd2Activity.class, toAdd2);
        GridView modules = (GridView) add2.findViewById(R.id.gridView);
        assertTrue(modules.getAdapter().getView(5, null, modules).findViewById(R.id.tvName).performClick());
        click(add2, R.id.btnCommit);
        await(add2::isFinishing);
        assertEquals(add2.getString(R.string.commit_success), toast());
        // The stored question carries the chosen module, district code and model, and the 30-point
        // reward is taken from the user's 100 points.
        JSONObject saved = backend.table("bbs").getJSONObject(0);
        assertEquals("维修估价", saved.getString("module"));
        assertEquals("340102", saved.getString("area_id"));
        assertEquals("RAV4", saved.getString("models"));
        assertEquals(70, user.getIntValue("point"));
        // An OK result from step two makes step one finish as well.
        shadowOf(add1).receiveResult(toAdd2, Activity.RESULT_OK, null);
        assertTrue(add1.isFinishing());

        // The list for the category named by the sixth bottom-menu string now holds the new
        // question beside the one already there. The new question is the first row, and its text
        // ends with the reward and the content.
        QuestionListActivity list = start(QuestionListActivity.class,
                QuestionListActivity.createIntent(context(), add1.getString(R.string.question_bot_menu_text_6), false));
        await(() -> count(rows(list)) == 2);
        assertTrue(text(row(rows(list), 0), R.id.tvQuestion).endsWith(" 30 空调不制冷怎么办"));
    }

    @Test
    public void askShakesEachEmptyFieldInOrderAndNeedsLogin() throws Exception {
        // Each failed check shakes only the first offending field, in this order: content, score,
        // city, car type.
        QuestionAdd1Activity add1 = start(QuestionAdd1Activity.class);
        assertShakes(add1, R.id.etContent);
        // Content holding an emoji (a surrogate pair) is refused like empty content and also shows
        // the emoji tip.
        type(add1, R.id.etContent, "表情\uD83D\uDE00");
        assertShakes(add1, R.id.etContent);
        assertEquals(add1.getString(R.string.emoji_tip), toast());
        type(add1, R.id.etContent, "异响");
        assertShakes(add1, R.id.etScore);
        type(add1, R.id.etScore, "5");
        assertShakes(add1, R.id.ivCityArea);
        click(add1, R.id.ivCityArea);
        // The city result is built by hand with the extras step one reads; once it is applied, the
        // next check moves on to the car type.
        shadowOf(add1).receiveResult(shadowOf(add1).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("CityName", "合肥").putExtra("AreaName", "蜀山区").putExtra("CityId", 340100).putExtra("AreaId", 340104));
        assertShakes(add1, R.id.tvCarType);

        // Step two, given an empty commit bean and no login, opens the login screen on commit.
        QuestionAdd2Activity add2 = start(QuestionAdd2Activity.class, new Intent().putExtra("QuestionCommitBean",
                new com.fast.easy.repair.wang.bean.QuestionCommitBean()));
        click(add2, R.id.btnCommit);
        assertEquals(LoginActivity.class, started(add2));
    }

    @Test
    public void replyWithAPickedPhotoUploadsItAndCountsTheReply() throws Exception {
        signIn("13900000001", 0);
        QuestionReplyActivity reply = start(QuestionReplyActivity.class, QuestionReplyActivity.createIntent(context(), "201"));
        GridView photos = (GridView) reply.findViewById(R.id.gvImage);
        // The grid starts with a single add cell. Its add button opens a dialog, and the gallery
        // choice requests at most 3 pictures.
        assertTrue(photos.getAdapter().getView(0, null, photos).findViewById(R.id.btnAdd).performClick());
        clickDialog(reply.getString(R.string.pick_photo_gallery));
        Intent gallery = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(3, gallery.getIntExtra("max_select_count", 0));
        // Two picked paths make three cells (two photos and the add cell) and hide the upload tip;
        // deleting the first photo leaves two cells.
        shadowOf(reply).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(photo("a.jpg"), photo("b.jpg")))));
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(View.GONE, reply.findViewById(R.id.tvUploadTip).getVisibility());
        assertTrue(photos.getAdapter().getView(0, null, photos).findViewById(R.id.btnDelete).performClick());
        assertEquals(2, photos.getAdapter().getCount());

        // After the commit the screen finishes with RESULT_OK. The stored reply holds the typed
        // text and the one photo that was kept.
        type(reply, R.id.etContent, "检查一下节温器");
        click(reply, R.id.btnCommit);
        await(reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
        JSONObject saved = backend.table("bbs_replys").getJSONObject(0);
        assertEquals("检查一下节温器", saved.getString("content"));
        assertEquals(1, saved.getJSONArray("images").size());

        // Question 201 now lists two replies, and its header shows an answer count of 2.
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, QuestionDetailActivity.createIntent(context(), "201"));
        await(() -> count(rows(detail)) == 2);
        assertEquals(detail.getString(R.string.question_detail_answer_cnt_format, 2), text(header(rows(detail)), R.id.tvAnswerCnt));
    }

    @Test
    public void replyShakesEmptyTextRefusesEmojiNeedsLoginAndAnOpenQuestion() throws Exception {
        // The login check runs before the text checks, so an empty commit first opens the login
        // screen; the empty text shakes only after signIn.
        QuestionReplyActivity reply = start(QuestionReplyActivity.class, QuestionReplyActivity.createIntent(context(), "203"));
        click(reply, R.id.btnCommit);
        assertEquals(LoginActivity.class, started(reply));
        signIn("13900000001", 0);
        assertShakes(reply, R.id.etContent);
        type(reply, R.id.etContent, "\uD83D\uDE00");
        assertShakes(reply, R.id.etContent);
        assertEquals(reply.getString(R.string.emoji_tip), toast());
        // Question 203 is solved, so the commit shows commit_fail, closes the progress dialog and
        // keeps the screen open. No row is added, and the three rows already stored remain.
        type(reply, R.id.etContent, "已经解决了吗");
        click(reply, R.id.btnCommit);
        await(() -> reply.getString(R.string.commit_fail).equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(reply.isFinishing());
        assertEquals(3, backend.table("bbs_replys").size());
    }

    @Test
    public void detailShowsTheQuestionAndPagesItsReplies() throws Exception {
        // Eleven more replies on question 201 give 12 in all. The header counts all 12 from the
        // first page, which shows ten rows; pulling up adds the last two.
        for (int i = 0; i < 11; i++) {
            reply(201, 2, 1);
        }
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, QuestionDetailActivity.createIntent(context(), "201"));
        ListView rows = rows(detail);
        await(() -> count(rows) == 10);
        assertEquals("王先生", text(header(rows), R.id.tvName));
        assertEquals(detail.getString(R.string.question_detail_answer_cnt_format, 12), text(header(rows), R.id.tvAnswerCnt));
        // btnRight is visible while the question is open; after an adoption it turns invisible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnRight).getVisibility());
        detail.onPullUpToRefresh(refresh(detail));
        await(() -> count(rows) == 12);
        assertEquals(detail.getString(R.string.question_detail_answer_cnt_format, 12), text(header(rows), R.id.tvAnswerCnt));
    }

    @Test
    public void askerAdoptsAReplyThatIsPaidAndLabelledAdopted() throws Exception {
        // The signed-in user owns a 40-point question. Replies by users 1 and 2 are each inserted
        // at index 0, so user 1's reply is the second row.
        JSONObject asker = signIn("13900000001", 0);
        int id = question(asker.getIntValue("id"), "其他问题", 40, 1);
        reply(id, 1, 1);
        reply(id, 2, 1);
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, QuestionDetailActivity.createIntent(context(), "" + id));
        ListView rows = rows(detail);
        await(() -> count(rows) == 2);
        View second = row(rows, 1);
        assertEquals("张师傅", text(second, R.id.tvName));
        // The adopt button asks for confirmation before anything is sent.
        assertTrue(second.findViewById(R.id.btnAdopt).performClick());
        clickDialog(detail.getString(R.string.dialog_ok));
        // The wait also requires an idle backend, and settle runs what follows, so the reloaded
        // rows and the paid points are read only after the requests have finished.
        await(() -> detail.getString(R.string.commit_success).equals(toast()) && !backend.busy());
        settle();
        // The replier, user 1, ends with 540 points, and the question's state becomes 0 (solved).
        assertEquals(540, backend.find("users", "id", 1).getIntValue("point"));
        assertEquals(0, backend.find("bbs", "id", id).getIntValue("state"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnRight).getVisibility());
        // After the reload, the adopted reply is shown first and labelled has_adopt, and the other
        // reply's adopt button is hidden.
        View first = row(rows, 0);
        assertEquals("张师傅", text(first, R.id.tvName));
        assertEquals(detail.getString(R.string.question_detail_has_adopt), text(first, R.id.btnAdopt));
        assertEquals(View.INVISIBLE, row(rows, 1).findViewById(R.id.btnAdopt).getVisibility());
    }

    @Test
    public void imagesOpenAtTheTappedOneWithTheCounter() throws Exception {
        // The tapped url u2 is at index 1, so the pager opens there and the counter reads 2 of 3.
        ImagesActivity images = start(ImagesActivity.class, ImagesActivity.createIntent(context(), Arrays.asList("u1", "u2", "u3"), "u2"));
        assertEquals(1, ((ViewPager) images.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2", text(images, R.id.curpage));
        assertEquals("3", text(images, R.id.allpage));
    }

    @Test
    public void mySummaryShowsTheAdoptionRateOfMyReplies() throws Exception {
        // Two of my replies, one with state 0 and one with state 1, give an adoption rate of 50%;
        // the wealth figure shows the 260 points set at sign-in.
        JSONObject me = signIn("13900000001", 260);
        reply(201, me.getIntValue("id"), 0);
        reply(202, me.getIntValue("id"), 1);
        QuestionMyActivity my = start(QuestionMyActivity.class);
        await(() -> text(my, R.id.tvCainalv).contains("50%"));
        assertTrue(text(my, R.id.tvCaifuzhi).contains("260"));
        click(my, R.id.tvSeeDetail);
        assertEquals(QuestionMySeeDetailActivity.class, started(my));
    }

    @Test
    public void myQuestionsAndMyAnswersListMineAndOpenTheirQuestion() throws Exception {
        JSONObject me = signIn("13900000001", 0);
        // My question gets the next backend id, and my reply goes on question 203. Each list shows
        // exactly one row, and a row click passes the question id as a string.
        int mine = question(me.getIntValue("id"), "汽车美容", 0, 1);
        reply(203, me.getIntValue("id"), 1);
        QuestionMyQuestionActivity questions = start(QuestionMyQuestionActivity.class);
        await(() -> count(rows(questions)) == 1);
        clickRow(rows(questions), 0);
        assertEquals("" + mine, shadowOf(questions).getNextStartedActivityForResult().intent.getStringExtra("questionId"));

        QuestionMyReplyActivity replys = start(QuestionMyReplyActivity.class);
        await(() -> count(rows(replys)) == 1);
        assertEquals(replys.getString(R.string.question_list_text_solve), text(row(rows(replys), 0), R.id.tvSolve));
        clickRow(rows(replys), 0);
        assertEquals("203", shadowOf(replys).getNextStartedActivityForResult().intent.getStringExtra("questionId"));
    }

    @Test
    public void myPointRecordsShowWhatQuestionsCostAndAnswersEarned() throws Exception {
        JSONObject me = signIn("13900000001", 100);
        // Both point changes are flagged bbs, so they appear in this record list with the newest
        // first.
        backend.addPoints(me, -30, "提问悬赏：异响").put("bbs", true);
        backend.addPoints(me, 40, "回答被采纳：胎压").put("bbs", true);
        QuestionMySeeDetailActivity records = start(QuestionMySeeDetailActivity.class);
        await(() -> count(rows(records)) == 2);
        View newest = row(rows(records), 0);
        assertEquals("回答被采纳：胎压", text(newest, R.id.tvTitle));
        // The newest record, the 40-point award, shows its amount in the first figure and 70 in
        // the second.
        assertEquals(records.getString(R.string.score_record_format_1, 40), text(newest, R.id.tvScore1));
        assertEquals(records.getString(R.string.score_record_format_2, 70), text(newest, R.id.tvScore2));
    }

    @Test
    public void searchFindsQuestionsByTextAndLeavesAnEmptyKeywordAlone() throws Exception {
        // Without a keyword the search shows five questions. The keyword 水温 narrows this to one,
        // located in 合肥 瑶海区.
        QuestionSearchActivity search = start(QuestionSearchActivity.class);
        await(() -> count(rows(search)) == 5);
        type(search, R.id.searchInput, "水温");
        click(search, R.id.searchBtn);
        await(() -> count(rows(search)) == 1);
        assertEquals("合肥 瑶海区", text(row(rows(search), 0), R.id.tvLocation).substring(0, 6));
        // A blank keyword starts no new search, so the single result stays.
        type(search, R.id.searchInput, " ");
        click(search, R.id.searchBtn);
        settle();
        assertEquals(1, count(rows(search)));
        assertTrue(row(rows(search), 0).findViewById(R.id.tvGoAnswer).performClick());
        assertEquals(LoginActivity.class, started(search));
    }

    @Test
    public void waitingShowsOpenCountsPerCategoryAndTheHighestRewards() throws Exception {
        QuestionWaitActivity wait = start(QuestionWaitActivity.class);
        ListView rows = rows(wait);
        // The module grid sits in the list header and may be filled after the rows, so the wait
        // checks both before the grid is read.
        await(() -> count(rows) == 3 && header(rows).findViewById(R.id.gridView) != null);
        GridView grid = (GridView) header(rows).findViewById(R.id.gridView);
        await(() -> grid.getAdapter().getCount() == 8);
        // The seventh cell is 抛锚故障 with one open question; its button opens that module's waiting
        // list with isWaitList set.
        View cell = grid.getAdapter().getView(6, null, grid);
        assertEquals("抛锚故障(1)", text(cell, R.id.tvName));
        assertTrue(cell.findViewById(R.id.btnGrid).performClick());
        Intent waitList = shadowOf(wait).getNextStartedActivity();
        assertTrue(waitList.getBooleanExtra("isWaitList", false));
        assertEquals("抛锚故障", waitList.getStringExtra("module"));
        // The first of the three rows is question 205, whose text mentions 水温灯.
        assertTrue(text(row(rows, 0), R.id.tvQuestion).contains("水温灯"));
        clickRow(rows, 0);
        assertEquals("205", shadowOf(wait).getNextStartedActivity().getStringExtra("questionId"));
    }

    @Test
    public void aModuleGridThatFailsAfterTheWaitingListLoadedLeavesTheListShown() throws Exception {
        // The module-count request is made to fail after the rows have arrived. The screen must
        // still end in HomeTest.CONTENT, not an error state.
        refuseLate("/bbs/listModuleCount");
        QuestionWaitActivity wait = start(QuestionWaitActivity.class);
        await(() -> count(rows(wait)) == 3);
        settle();
        assertEquals(HomeTest.CONTENT, HomeTest.state(wait));
    }

    @Test
    public void stepTwoLeftWithBackKeepsStepOnesCameraShot() throws Exception {
        // An empty file in the upload image directory plays the camera shot from step one.
        File shot = new File(Constant.DIR_UPLOAD_IMAGE, "IMG_1.jpg");
        shot.getParentFile().mkdirs();
        shot.createNewFile();
        // A controller is used instead of start so that the test can drive pause, stop and destroy
        // itself after the back press.
        ActivityController<QuestionAdd2Activity> add2 = Robolectric.buildActivity(QuestionAdd2Activity.class, new Intent().putExtra("QuestionCommitBean",
                        new com.fast.easy.repair.wang.bean.QuestionCommitBean())).setup();
        click(add2.get(), R.id.btnBack);
        add2.pause().stop().destroy();
        // Leaving step two with back and destroying it must not delete step one's shot.
        assertTrue(shot.exists());
    }

    @Test
    public void aRecycledRowOfAnAuthorWithoutAnAvatarShowsTheDefaultOne() throws Exception {
        // Both rows share one JSON text. The first has an icon pointing at a real image file, and
        // the second has an empty icon.
        File png = new File(context().getCacheDir(), "avatar.png");
        writePng(png);
        String rows = "[{icon:'file://" + png.getPath() + "',content:'问题',create_time:'2026-12-16 09:00:00',images:[]},"
                + "{icon:'',content:'问题',create_time:'2026-12-16 09:00:00',images:[]}]";
        QuestionDetailAdapter replies = new QuestionDetailAdapter(context(), null);
        replies.setDatas(JSON.parseArray(rows, QuestionReplyBean.QuestionReplyDataListBean.class));
        QuestionListAdapter questions = new QuestionListAdapter(context());
        questions.setDatas(JSON.parseArray(rows, QuestionListBean.QuestionListDataListBean.class));
        QuestionSearchAdapter found = new QuestionSearchAdapter(context());
        found.setDatas(JSON.parseArray(rows, QuestionSearchBean.QuestionSearchDataListBean.class));
        // Each adapter is checked in the same way: the second row, bound onto the view recycled
        // from the first, must show the head drawable.
        for (BaseAdapter adapter : new BaseAdapter[] {replies, questions, found}) {
            assertRecycledRowShowsPlaceholder(adapter, R.id.ivIcon, R.drawable.head);
        }
    }

    /** Creates the user through the backend and signs in through the login screen. */
    private JSONObject signIn(String mobile, int point) throws Exception {
        // The password is fixed. The point balance is set on the user row before the login screen
        // signs in.
        JSONObject user = UserApi.addUser(backend, mobile, "pw1234");
        user.put("point", point);
        signIn(user);
        return user;
    }

    /**
     * Every question is placed in city 340100, area 340104, with no images. State 1 means open and
     * 0 means solved. The row is inserted at index 0 of bbs, and the new id from backend.nextId()
     * is returned.
     */
    private int question(int userId, String module, int point, int state) {
        JSONObject q = JSON.parseObject("{city_id:340100,area_id:340104,images:[],create_time:'2026-12-16 09:00:00',content:'问题'}");
        q.put("id", backend.nextId());
        q.put("user_id", userId);
        q.put("module", module);
        q.put("point", point);
        q.put("state", state);
        backend.table("bbs").add(0, q);
        return q.getIntValue("id");
    }

    /**
     * Inserts a reply to bbsId at index 0 of bbs_replys, so the latest reply added is first in the
     * table.
     */
    private void reply(int bbsId, int userId, int state) {
        JSONObject r = JSON.parseObject("{images:[],create_time:'2026-12-16 10:00:00',content:'回答'}");
        r.put("id", backend.nextId());
        r.put("bbs_id", bbsId);
        r.put("user_id", userId);
        r.put("state", state);
        backend.table("bbs_replys").add(0, r);
    }

    /**
     * Writes a few bytes to a file in the cache directory and returns its path, to stand as a
     * gallery pick.
     */
    private String photo(String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        out.close();
        return file.getPath();
    }

    /**
     * The old animation is cleared first, so a shake left over from an earlier check cannot
     * satisfy this one. Step one submits with btnNext, and the other screens with btnCommit.
     */
    private void assertShakes(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.clearAnimation();
        click(activity, activity instanceof QuestionAdd1Activity ? R.id.btnNext : R.id.btnCommit);
        assertNotNull(view.getAnimation());
    }

    /**
     * The Robolectric application is used as the context for intents, adapters and the cache
     * directory.
     */
    private static android.content.Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static PullToRefreshListView refresh(Activity activity) {
        // Every list screen here keeps its rows in a pull_refresh_list view, and the pull-up tests
        // pass that view to onPullUpToRefresh.
        return (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);
    }

    private static ListView rows(Activity activity) {
        return refresh(activity).getRefreshableView();
    }

    /**
     * Counts data items only; an adapter holding one header, 11 rows and one footer reports 13 − 1
     * − 1 = 11.
     */
    private static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row that the list shows for the item at the position, as the list would bind it. */
    private static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh view, so a row is always read
        // from a new binding.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private static void clickRow(ListView list, int position) {
        // Shifts the position past the header views so that position 0 is the first data row.
        list.performItemClick(null, list.getHeaderViewsCount() + position, 0);
    }

    /** The screen's own header above the rows: the last one added. */
    private static View header(ListView list) {
        // With two header views this returns position 1, the screen's own header.
        return list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list);
    }

}
