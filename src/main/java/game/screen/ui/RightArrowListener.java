/*
 * Steps the tutorial one page forward on a click and holds the page lookup that both arrows share.
 * The shown page is the first visible actor in the list. The current and next pages go to the
 * hud's slideOutAndSwap, whose callback then sets the Start group visible only when the new page
 * is the last one.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

/**
 * Pages the tutorial forward; the last page shows the Start button.
 */
public class RightArrowListener extends ClickListener {
    public final GameHud hud;
    public final List<Actor> pages;

    public RightArrowListener(GameHud hud, List<Actor> pages) {
        this.hud = hud;
        this.pages = pages;
    }

    /**
     * The first page shown; while a page slides in beside it, the one that is leaving.
     */
    public static int shownPage(List<Actor> pages) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isVisible()) {
                return i;
            }
        }
        // With no page visible the lookup falls back to 0, so the arrows act as if the first page
        // were shown.
        return 0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        int page = shownPage(pages);
        if (page < pages.size() - 1) {
            // With five pages, leaving page 3 gives 3 + 1 == 4, so last is true; leaving page 2
            // gives false.
            boolean last = page + 1 == pages.size() - 1;
            // Start's visibility is set in the callback, so it changes only once the swap has run.
            hud.effects.slideOutAndSwap((Image) pages.get(page), (Image) pages.get(page + 1), () -> hud.startGroup.setVisible(last));
        }
    }
}
