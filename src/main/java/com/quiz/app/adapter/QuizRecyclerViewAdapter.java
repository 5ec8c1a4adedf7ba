/*
 * Lists the rounds of one level. Each row shows a round label and three stars that are filled when
 * the model's is_ans_right flag is true. Tapping round 0 always opens QuizQuestionActivity. A
 * later round opens only when the boolean key of the round before it is set, using the same key
 * shape as TaskActivity. The level and task_clicked values from the constructor are passed on
 * unchanged, along with the round index as a string.
 */
package com.quiz.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quiz.app.R;
import com.quiz.app.activity.QuizQuestionActivity;
import com.quiz.app.pojo.QuizModel;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;

import java.util.List;

public class QuizRecyclerViewAdapter extends RecyclerView.Adapter<QuizRecyclerViewAdapter.MyViewHolder> {

    List<QuizModel> modelList;
    Activity context;
    String level, task_clicked;
    StoreUserData storeUserData;
    private static final int ROUND_FLAG = 101;


    public QuizRecyclerViewAdapter(List<QuizModel> modelList, Activity context, String level, String task_clicked) {
        this.modelList = modelList;
        this.context = context;
        this.level = level;
        this.task_clicked = task_clicked;

        // Used only in click handling, to read the round flags and the stored "date" string.
        storeUserData = new StoreUserData(context);
    }

    @NonNull
    @Override
    public QuizRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quiz_custom_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizRecyclerViewAdapter.MyViewHolder holder, int position) {
        QuizModel model = modelList.get(position);
        holder.txtrounds.setText(model.getTxtrounds());

        // The else-if is the exact negation, so every bind sets all three stars one way or the
        // other, and a reused row cannot keep old icons.
        if (modelList.get(position).getIs_ans_right()) {

            holder.star_1.setImageResource(R.drawable.ic_action_rightans);
            holder.star_2.setImageResource(R.drawable.ic_action_rightans);
            holder.star_3.setImageResource(R.drawable.ic_action_rightans);
        } else if (!modelList.get(position).getIs_ans_right()) {
            holder.star_1.setImageResource(R.drawable.star);
            holder.star_2.setImageResource(R.drawable.star);
            holder.star_3.setImageResource(R.drawable.star);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Returning the position makes every row its own view type, so holders are not reused across
     * positions. onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtrounds;
        ImageView star_1, star_2, star_3;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtrounds = itemView.findViewById(R.id.txtrounds);
            star_1 = itemView.findViewById(R.id.star_1);
            star_2 = itemView.findViewById(R.id.star_2);
            star_3 = itemView.findViewById(R.id.star_3);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The first round has no earlier round to check.
            if (getAdapterPosition() != 0) {

                // The parentheses make the subtraction run as integer math before concatenation.
                // For level "2" at position 3 the key is Constant.Round + "22_" + date, which is
                // round 2 of level 2. Without the parentheses it would read "3" then "1".
                if (storeUserData.getBoolean(Constant.Round + (getAdapterPosition() - 1) + level + "_" + storeUserData.getString("date"))) {

                    // The round index goes out as a string, for example "3".
                    context.startActivity(new Intent(context, QuizQuestionActivity.class).putExtra("level", level)
                            .putExtra("round", "" + getAdapterPosition()).putExtra("task_clicked", task_clicked));
                } else {
                    Toast.makeText(QuizRecyclerViewAdapter.this.context, "complete previous level first", Toast.LENGTH_SHORT).show();
                }
            } else {
                context.startActivity(new Intent(context, QuizQuestionActivity.class).putExtra("level", level)
                        .putExtra("round", "" + getAdapterPosition()).putExtra("task_clicked", task_clicked));
            }
        }
    }
}
