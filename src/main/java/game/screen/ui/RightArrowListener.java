package game.screen.ui;

import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b_2;
import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

/**
 * Pages the tutorial forward; the last page shows the Start button.
 */
public class RightArrowListener extends ClickListener {
    public final GameHud hud;
    public final List<b_2> pages;

    public RightArrowListener(GameHud hud, List<b_2> pages) {
        this.hud = hud;
        this.pages = pages;
    }

    /**
     * The first page shown; while a page slides in beside it, the one that is leaving.
     */
    public static int shownPage(List<b_2> pages) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).isVisible()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void clicked(f event, float x, float y) {
        int page = shownPage(pages);
        if (page < pages.size() - 1) {
            boolean last = page + 1 == pages.size() - 1;
            hud.effects.slideOutAndSwap((d_2) pages.get(page), (d_2) pages.get(page + 1), () -> hud.startGroup.c(last));
        }
    }
}
