/*
 * Runs a paged SRRecyclerActivityEx against a MockWebServer whose replies are comma-separated
 * strings, with a page limit of 3. A full first page sets the offset and allows more, and a row
 * click maps to a data position past the header. A short page shows the no-more view, an empty
 * refresh shows the empty view, and an HTTP error with no data shows the FailureView. Network work
 * runs off the main thread, so the tests poll with awaitMain while idling the main looper.
 */
package lib.self.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.self.AppEx;
import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.adapter.recycler.RecyclerAdapterEx;
import lib.self.adapter.recycler.RecyclerViewHolderEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.decor.FailureView;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * 分页列表: 满页可以加载更多, 不满一页显示"没有更多", 空数据显示空视图, 没有数据时失败显示失败页
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEx.class)
public class RecyclerWidgetTest {

    /**
     * Static because the activity is built by Robolectric and reaches the server only through this
     * field; it is replaced before each test.
     */
    static MockWebServer sServer;

    /**
     * Test list screen with fixed header, empty and no-more views, a page size of 3, requests that
     * carry the current offset, and a parser that splits the body on commas.
     */
    public static class PagedActivity extends SRRecyclerActivityEx<String> {
        /**
         * Field initialisers run before the activity has a context attached, so these views are
         * built from AppEx.getCt rather than from the activity.
         */
        final TextView mHeader = new TextView(AppEx.getCt());
        final TextView mEmpty = new TextView(AppEx.getCt());
        final TextView mNoMore = new TextView(AppEx.getCt());
        final List<Integer> mClicks = new ArrayList<>();

        @Override
        public void initData() {
        }

        @Override
        public void initTitleBar() {
        }

        @Override
        public View getHeaderView() {
            return mHeader;
        }

        @Override
        public View getEmptyView() {
            return mEmpty;
        }

        @Override
        public View getNoMoreDataView() {
            return mNoMore;
        }

        /**
         * Page size: a reply with fewer than 3 rows is treated as the last page, as the load-more
         * check shows.
         */
        @Override
        public int getLimit() {
            return 3;
        }

        @Override
        public MultiRecyclerAdapterEx initAdapter() {
            return new RecyclerAdapterEx<String, RecyclerViewHolderEx>() {
                @Override
                protected RecyclerViewHolderEx initViewHolder(View itemView) {
                    return new RecyclerViewHolderEx(itemView);
                }

                @Override
                protected int getConvertViewResId() {
                    return android.R.layout.simple_list_item_1;
                }

                @Override
                protected void refreshView(int position, RecyclerViewHolderEx holder) {
                    ((TextView) holder.getView(android.R.id.text1)).setText(getItem(position));
                }
            };
        }

        @Override
        public void getDataFromNet() {
            // The offset in the query lets the test see which page was requested.
            exeNetworkRequest(0, NetworkRequest.newGet(sServer.url("/list?offset=" + getOffset()).toString()));
        }

        @Override
        public IListResponse<String> parseNetworkResponse(int method, String response) {
            // An empty body gives an empty list, because split on an empty string would yield one
            // empty element.
            List<String> data = response.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(response.split(",")));
            // IListResponse has a single abstract method here, so a lambda returning the list is
            // enough.
            return () -> data;
        }

        @Override
        public void onItemClick(View view, int dataPosition) {
            mClicks.add(dataPosition);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server must run before the activity is built, since getDataFromNet reads sServer
        // during setup.
        sServer = new MockWebServer();
        sServer.start();
    }

    @After
    public void tearDown() throws Exception {
        sServer.shutdown();
    }

    @Test
    public void pagesUntilShortPageThenShowsEmptyAfterEmptyRefresh() throws Exception {
        // The three queued replies serve, in order, the first load, the load-more and the refresh.
        sServer.enqueue(new MockResponse().setBody("a,b,c"));
        sServer.enqueue(new MockResponse().setBody("d"));
        sServer.enqueue(new MockResponse().setBody(""));
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();

        awaitMain(() -> activity.getCount() == 3);
        // After one full page the offset equals the number of rows loaded, 3.
        assertEquals(3, activity.getOffset());
        // A full page leaves the no-more view hidden, since more rows may follow.
        assertEquals(View.GONE, activity.mNoMore.getVisibility());
        // 数据行在header之后: 点击第2行(header为第0行)得到数据位置1
        View row = layoutAndFindRow(activity, 2);
        row.performClick();
        assertEquals(Arrays.asList(1), activity.mClicks);

        // Load-more requests offset 3 and gets one row, a short page, so the list ends at 4 rows
        // and the no-more view shows.
        activity.onLoadMore();
        awaitMain(() -> activity.getCount() == 4);
        // The second recorded request is the load-more one.
        assertEquals("/list?offset=3", lastPath(2));
        assertEquals(View.VISIBLE, activity.mNoMore.getVisibility());

        // Refresh starts again from the first page. Its empty reply clears the list, shows the
        // empty view and hides no-more.
        activity.onRefresh();
        awaitMain(() -> activity.getCount() == 0);
        assertEquals(View.VISIBLE, activity.mEmpty.getVisibility());
        assertEquals(View.GONE, activity.mNoMore.getVisibility());
    }

    @Test
    public void failureWithoutDataShowsFailureView() {
        // A 500 on the first load, while there is no data yet, must end on the failure page.
        sServer.enqueue(new MockResponse().setResponseCode(500));
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        // The decor is looked up by id before the request completes; the FailureView is one of its
        // direct children.
        FailureView failure = findFailureView(activity.findViewById(lib.self.R.id.activity_view_decor));

        // Waits until the server has served the request; data stays null because the error adds no
        // rows.
        awaitMain(() -> sServer.getRequestCount() == 1 && activity.getData() == null);
        // Each poll also moves the looper clock forward, so the delayed switch to the failure view
        // runs within the 5-second limit.
        awaitMain(() -> {
            // 失败页在一秒后出现
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            return failure.getVisibility() == View.VISIBLE;
        });

        assertNull(activity.getData());
        assertEquals(View.VISIBLE, failure.getVisibility());
    }

    private static FailureView findFailureView(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FailureView) {
                return (FailureView) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no FailureView in decor");
    }

    /**
     * Rows are bound only after a measure and layout pass, so the list gets a fixed 480 by 800
     * size before the holder is looked up. The adapter position counts the header.
     */
    private static View layoutAndFindRow(PagedActivity activity, int adapterPosition) {
        View rv = activity.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return activity.getRecyclerView().findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /**
     * Takes count requests off the server's queue in order and returns the path of the last one.
     * Each wait lasts at most a second, and a timeout gives null, which then throws
     * NullPointerException on getPath.
     */
    private static String lastPath(int count) throws InterruptedException {
        String path = null;
        for (int i = 0; i < count; i++) {
            path = sServer.takeRequest(1, TimeUnit.SECONDS).getPath();
        }
        return path;
    }

    /**
     * Idles the main looper every 10 ms for up to 5 seconds until the condition holds. It returns
     * without failing, leaving the assertions to catch a timeout.
     */
    private static void awaitMain(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
