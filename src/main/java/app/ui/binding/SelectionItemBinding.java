/*
 * Base for a selection row binding: it holds the row's check box plus the text and SelectionData
 * fields, which subclasses set through the two abstract setters; the getters just read those
 * fields back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.SelectionData;

public abstract class SelectionItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    protected String text;
    protected SelectionData selection;

    protected SelectionItemBinding(Object obj, View view, int imageIndex, CheckBox checkBox) {
        super(obj, view, imageIndex);
        this.checkBox = checkBox;
    }

    public abstract void setSelection(SelectionData data);

    public abstract void setText(String value);

    public SelectionData getSelection() {
        return selection;
    }

    public String getText() {
        return text;
    }

    /** The row's check box, under the name SelectionAdapter reads. */
    public CheckBox getCheckbox() {
        return checkBox;
    }
}
