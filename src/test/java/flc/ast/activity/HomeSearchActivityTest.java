/*
 * Checks the search screen against the local resource server. setUp clears the static searchText,
 * opens the screen from home and searches "Voice", which must give 3 results. Each search adds a
 * chip to the past-query list. The newest chip comes first, and a repeated query is moved to the
 * front instead of being added again. Tapping a chip only fills the field. The delete icon clears
 * the chips, and an empty query changes neither results nor chips.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fgxmao.zuiju.R;

import flc.ast.Tests;
import flc.ast.adapter.SearchRecordAdapter;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.utils.SPUtil;
import stark.common.server.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    private ResourceServer server;
    private HomeSearchActivity a;
    private RecyclerView results;
    private RecyclerView chips;

    @Before
    public void setUp() throws Exception {
        Tests.initApp();
        server = Tests.startServer();
        // searchText is static and would carry text from an earlier test into this one.
        HomeSearchActivity.searchText = "";
        a = Tests.openFromHome(R.id.tvHomeSearch, HomeSearchActivity.class);
        results = a.findViewById(R.id.rvHomeSearchResult);
        chips = a.findViewById(R.id.rvSearchRecord);
        search("Voice");
        Tests.waitFor(() -> results.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchShowsMatchesOrEmptyChipFillsFieldTapOpensAndRecordsClearEmpties() {
        View empty = a.findViewById(R.id.ivHomeSearchEmpty);
        assertEquals(View.GONE, empty.getVisibility());
        // A query with no match hides the result list, shows the empty image and still adds a
        // chip, giving Nobody,Voice.
        search("Nobody");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nobody,Voice", chips());

        // Chip 1 is "Voice"; tapping it fills the field, and the search itself runs on the start
        // click.
        Tests.row(chips, 1).performClick();
        assertEquals("Voice", ((EditText) a.findViewById(R.id.edHomeSearch)).getText().toString());
        a.findViewById(R.id.ivHomeSearchStart).performClick();
        assertEquals(View.VISIBLE, results.getVisibility());
        // Row 1 of the Voice results has id 202, and opening it must also store it in HOME_RECORD.
        Tests.row(results, 1).performClick();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/read/202",
                shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        assertTrue(SPUtil.getString(a, "HOME_RECORD", "").contains("\"id\":202"));

        a.findViewById(R.id.ivHomeSearchDelete).performClick();
        // With no chips the chip list is hidden, and the next search starts a new list holding one
        // chip.
        assertEquals(View.GONE, chips.getVisibility());
        search("Crying");
        assertEquals("Crying", chips());
    }

    @Test
    public void emptyQueryDoesNothingAndRepeatKeepsOneChipMovedToFront() {
        search("Crying");
        search("Comedy");
        // The empty query is ignored: the single Comedy result stays and no chip is added.
        search("");
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Comedy,Crying,Voice", chips());
        search("Crying");
        assertEquals("Crying,Comedy,Voice", chips());
    }

    private void search(String query) {
        ((EditText) a.findViewById(R.id.edHomeSearch)).setText(query);
        a.findViewById(R.id.ivHomeSearchStart).performClick();
    }

    private String chips() {
        // chips() also checks that the chip list is visible before it reads the list.
        assertEquals(View.VISIBLE, chips.getVisibility());
        return ((SearchRecordAdapter) chips.getAdapter()).getData().stream().map(b -> b.text).collect(Collectors.joining(","));
    }
}
