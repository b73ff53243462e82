/*
 * Binds a FrameLayout-rooted layout to its single iv_plus ImageView, throwing a
 * NullPointerException with the id's resource name when that child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

 public final class PlusIconBinding {
   public final ImageView plusIcon;

   private PlusIconBinding(FrameLayout rootView, ImageView ivPlus) {
     this.plusIcon = ivPlus;
   }

   public static PlusIconBinding bind(View rootView) {
       int id = R.id.iv_plus;
       ImageView ivPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivPlus == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
       }

       // rootView must be a FrameLayout, or this cast throws a ClassCastException after the child
       // has already been found.
       return new PlusIconBinding((FrameLayout) rootView, ivPlus);
   }
 }
