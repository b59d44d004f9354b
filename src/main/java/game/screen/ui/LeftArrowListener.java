/*
 * Steps the tutorial one page back on a click. It finds the shown page through
 * RightArrowListener.shownPage, hides the Start group, and has the hud's effects slide the
 * previous page in over the current one.
 */
package game.screen.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.List;

/**
 * Pages the tutorial back; on its first page it does nothing.
 */
public class LeftArrowListener extends ClickListener {
    public final GameHud hud;
    public final List<Actor> pages;

    public LeftArrowListener(GameHud hud, List<Actor> pages) {
        this.hud = hud;
        this.pages = pages;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        int page = RightArrowListener.shownPage(pages);
        // Page 0 has nothing before it, so a click there changes nothing.
        if (page > 0) {
            // A backward step always leaves the last page, and only a forward step onto that page
            // sets the Start group visible.
            hud.startGroup.setVisible(false);
            hud.effects.slideIn((Image) pages.get(page - 1), (Image) pages.get(page));
        }
    }
}
