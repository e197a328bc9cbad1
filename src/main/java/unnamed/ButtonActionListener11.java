/*
 * Each action event calls showNext on the viewer given at construction; the navigation panel is
 * only stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the PictureViewer to its next image.
 */
class ButtonActionListener11 implements ActionListener {
    final PictureViewer handler;
    final ImageNavigationPanel owner;

    ButtonActionListener11(final ImageNavigationPanel owner, final PictureViewer handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public void actionPerformed(final ActionEvent evt) {
        handler.showNext();
    }
}
