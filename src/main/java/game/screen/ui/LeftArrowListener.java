package game.screen.ui;

import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b_2;
import c.a.a.i.a.f;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

/**
 * Pages the tutorial back; on its first page it does nothing.
 */
public class LeftArrowListener extends ClickListener {
    public final GameHud hud;
    public final List<b_2> pages;

    public LeftArrowListener(GameHud hud, List<b_2> pages) {
        this.hud = hud;
        this.pages = pages;
    }

    @Override
    public void clicked(f event, float x, float y) {
        int page = RightArrowListener.shownPage(pages);
        if (page > 0) {
            hud.startGroup.c(false);
            hud.effects.slideIn((d_2) pages.get(page - 1), (d_2) pages.get(page));
        }
    }
}
