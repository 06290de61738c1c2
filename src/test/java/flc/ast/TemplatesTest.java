/*
 * Checks that a tapped template, on the home tab or in one of the four group screens, opens
 * DrawBoardActivity. The board must show that template's drawable in its reference view, matched
 * by the resource id the drawable was created from.
 */
package flc.ast;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;

import ash.fdgb.qgt.R;
import flc.ast.activity.DrawBoardActivity;
import flc.ast.activity.MyTempActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The template tab and its four groups: a tapped template opens the board with it as the
 * floating reference picture.
 */
public class TemplatesTest extends AppTestBase {

    @After
    public void forgetTemplate() {
        // TempImg is static on the board, so it is reset to -1 after each test to keep a template
        // from leaking into later tests that start the board.
        DrawBoardActivity.TempImg = -1;
    }

    private void opensBoardOn(Activity from, RecyclerView list, int position, int template) {
        // Scrolling first gives the row at position a view holder; for a row off screen
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        DrawBoardActivity board = start(DrawBoardActivity.class, nextStarted(from));
        ImageView refer = board.findViewById(R.id.ivReferImg);
        assertTrue(refer.isShown());
        assertEquals(template, shadowOf(refer.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void templateTabOpensTheBoardOnTheTappedTemplate() {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvTempList);
        // The home tab lists 12 templates, and position 10 must open a011.
        assertEquals(12, list.getAdapter().getItemCount());
        opensBoardOn(home, list, 10, R.drawable.a011);
    }

    @Test
    public void eachGroupButtonOpensItsEighteenTemplates() {
        HomeActivity home = start(HomeActivity.class);
        int[] buttons = {R.id.ivCopyImg1, R.id.ivCopyImg2, R.id.ivCopyImg3, R.id.ivCopyImg4};
        int[] names = {R.string.CopyImg, R.string.CopyImg2, R.string.CopyImg3, R.string.CopyImg4};
        int[] last = {R.drawable.hb18, R.drawable.d018, R.drawable.hb54, R.drawable.hb36};
        for (int i = 0; i < 4; i++) {
            click(home, buttons[i]);
            MyTempActivity group = start(MyTempActivity.class, nextStarted(home));
            assertEquals(home.getString(names[i]), ((TextView) group.findViewById(R.id.tvBack)).getText().toString());
            RecyclerView list = group.findViewById(R.id.rvTempList);
            // Each group lists 18 templates; its last row, position 17, must open the drawable
            // given at the same index of last.
            assertEquals(18, list.getAdapter().getItemCount());
            opensBoardOn(group, list, 17, last[i]);
        }
    }
}
