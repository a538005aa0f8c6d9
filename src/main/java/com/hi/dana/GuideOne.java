/*
 * Fragment for the first intro page that only inflates the guide_one layout; attachToRoot is false
 * because the pager's fragment manager attaches the returned view itself.
 */
package com.hi.dana;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hidana.v1000522.R;

public class GuideOne extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_one, container, false);
    }
}
