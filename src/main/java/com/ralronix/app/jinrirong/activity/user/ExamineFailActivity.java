package com.ralronix.app.jinrirong.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ExamineFailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExamineFailFragment examineFailFragment = new ExamineFailFragment();
        // The activity has no layout of its own; the fragment fills the content root. A recreated
        // activity gets its fragment back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, examineFailFragment).commit();
    }
}
