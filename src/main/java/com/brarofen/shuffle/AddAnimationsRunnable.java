package com.brarofen.shuffle;

import android.support.v7.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

/**
 * Starts each holder of one additions batch with its index and the batch size. It then empties the
 * batch and drops it from additionsList so isRunning() can become false.
 */
class AddAnimationsRunnable
        implements Runnable {

    final CardItemAnimator owner;
    final ArrayList additions;

    AddAnimationsRunnable(CardItemAnimator owner, ArrayList arraylist) {
        this.owner = owner;
        additions = arraylist;
    }

    @Override
    public void run() {
        for (int i = 0; i < additions.size(); i++) {
            ViewHolder item = (ViewHolder) additions.get(i);
            owner.animateAddItem(item, i, additions.size());
        }

        additions.clear();
        owner.additionsList.remove(additions);
    }
}
