/*
 * Inflates the last guide page and wires its start button. The seen flag is written before
 * anything else happens in the click, so it is stored even though the activity closes right after.
 */
package com.hi.dana;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.PrefsHelper;

import com.hidana.v1000522.R;

/**
 * The guide's last page: its button records that the guide was seen ("FIRST", which
 * SplashActivity reads) and opens MainActivity, closing the guide.
 */
public class GuideThree extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_three, container, false);
        view.findViewById(R.id.start).setOnClickListener(v -> {
            PrefsHelper.getInstance(requireContext()).putBoolean("FIRST", true);
            startActivity(new Intent(requireContext(), MainActivity.class));
            // Finishing the host after starting MainActivity takes the guide off the back stack,
            // so back from the main screen does not come here.
            requireActivity().finish();
        });
        return view;
    }
}
