/*
 * Stand-in for the eu.inloop pager library, which no registry serves: a fragment pager adapter
 * whose pages can be removed and rebuilt, handed on to androidx's FragmentStatePagerAdapter.
 */
package eu.inloop.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class UpdatableFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public UpdatableFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
