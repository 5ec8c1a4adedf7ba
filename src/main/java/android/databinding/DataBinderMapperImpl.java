/*
 * Maps layout resource ids to their generated binding classes, and maps back the other way. For
 * one root view, getDataBinder picks the binding type by layout id. It first checks that the
 * view's tag equals the matching "layout/<name>_0" string. getLayoutId turns such a tag back into
 * the layout id. convertBrIdToString turns a binding field id into its name through a small static
 * table. Unknown ids or tags give null or 0 rather than an exception.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

@SuppressWarnings("unchecked")
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Every case follows the same pattern. The tag proves the view was inflated from that layout
    // before the matching binding is built. A view from another layout therefore fails loudly
    // instead of being bound with the wrong fields.
    switch(layoutId) {
      case  com.quiz.app.R.layout.activity_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          // A missing tag is a separate error from a wrong tag, which raises
          // IllegalArgumentException just below.
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.ActivityCodeBinding(bindingComponent, view);
      }
      case  com.quiz.app.R.layout.activity_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.ActivityDetailBinding(bindingComponent, view);
      }
      case  com.quiz.app.R.layout.activity_quiz_question: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_quiz_question_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_quiz_question is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.ActivityQuizQuestionBinding(bindingComponent, view);
      }
      case  com.quiz.app.R.layout.adapter_transaction: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_transaction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_transaction is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.AdapterTransactionBinding(bindingComponent, view);
      }
      case  com.quiz.app.R.layout.fragment_quiz: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_quiz_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.FragmentQuizBinding(bindingComponent, view);
      }
      case  com.quiz.app.R.layout.fragment_reward: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_reward_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.FragmentRewardBinding(bindingComponent, view);
      }
      case  com.quiz.app.R.layout.general_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/general_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for general_dialog is invalid. Received: " + tag);
        }
        return new com.quiz.app.databinding.GeneralDialogBinding(bindingComponent, view);
      }
    }
    // Layout ids not listed above have no binding here, and null tells the caller so.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout in this mapper is bound from several root views, so this form always returns null.
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // This check must come first, because switching on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/adapter_transaction_0": {
        return  com.quiz.app.R.layout.adapter_transaction;
      }
      case "layout/general_dialog_0": {
        return  com.quiz.app.R.layout.general_dialog;
      }
      case "layout/fragment_quiz_0": {
        return  com.quiz.app.R.layout.fragment_quiz;
      }
      case "layout/activity_code_0": {
        return  com.quiz.app.R.layout.activity_code;
      }
      case "layout/activity_detail_0": {
        return  com.quiz.app.R.layout.activity_detail;
      }
      case "layout/fragment_reward_0": {
        return  com.quiz.app.R.layout.fragment_reward;
      }
      case "layout/activity_quiz_question_0": {
        return  com.quiz.app.R.layout.activity_quiz_question;
      }
    }
    // Zero means an unknown tag; for example "layout/fragment_quiz_1" matches no case and returns
    // 0.
    return 0;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys that were never put, so any id other than 0 or 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  /**
   * Holder class whose static table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 fits the two entries put below, and their keys match the constants in BR.
     */
    static SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "transaction");
    }
  }
}
