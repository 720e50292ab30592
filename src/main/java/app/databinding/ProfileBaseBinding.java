/*
 * Declares the views of a profile screen layout as public final fields, so callers can reach each
 * view directly instead of looking it up by id. A concrete subclass such as StudentProfileBinding
 * finds the views through the data binding library, casts each one and passes them all to the one
 * protected constructor. That constructor stores each view once, and the references then stay
 * fixed for the life of the binding. The class holds no data and sets nothing on the views; all
 * other binding behaviour comes from ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so only a subclass that knows which slot of its bindings array holds which view can
 * build it; code that uses the fields works the same whichever subclass was created.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned only in the constructor, so it points at the same view for
     * the whole life of the binding; a field is null only if the subclass passed null for it.
     */
    public final AppBarLayout appBarLayout;
    public final CardView cardViewInstituteProfile;
    public final CardView cardViewQRCode;
    public final CardView cardViewUserDetails;
    public final CardView cardViewWalletTransaction;
    public final CircleImageView profileImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CardView constraintCard1;
    public final CardView constraintCard6;
    /**
     * Typed as ConstraintLayout; StudentProfileBinding fills it with the view whose id is
     * contactCard, so the field name and the id differ.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout contactLinerCard;
    public final Guideline guideline;
    public final ImageView imgBarCode;
    public final AppCompatImageView imgCallDoubleContact;
    public final AppCompatImageView imgCallSingleContact;
    public final ImageView imgQRCode;
    public final NestedScrollView nestedScroll;
    public final ImageView ivHostelBed;
    public final ImageView ivHostelFloor;
    public final ImageView ivHostelRoom;
    public final ImageView ivHostelWings;
    public final LinearLayout linearLayout;
    public final CardView parent1ContectCard;
    public final CardView parent2ContectCard;
    /**
     * Declared near the end of the list, but in StudentProfileBinding it is slot 1, id
     * profileContainer, the first view mapped after the root.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView txtBedName;
    public final TextView txtClassDetails;
    public final TextView txtEmail;
    public final TextView txtFloorName;
    public final TextView txtName;
    public final TextView txtParent1Contact;
    public final TextView txtParent1Name;
    public final TextView txtParent2Contact;
    public final TextView txtParent2Name;
    public final TextView txtParentDetails;
    public final TextView txtRoomName;
    public final TextView txtStudentJoiningDate;
    public final TextView txtStudentPhoneNumber;
    public final TextView txtStudentUniqueNumber;
    public final TextView txtUserDetails;
    public final TextView txtWalletTransaction;
    public final TextView txtWingName;
    public final LinearLayout valueContainer1;


    /**
     * Arguments are matched by position, and there are eight CardView and seventeen TextView
     * parameters, so passing two of the same type in swapped order still compiles and silently
     * binds a field to the wrong view; a subclass must follow this exact order.
     */
    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CardView cardViewInstituteProfile, CardView cardViewQRCode, CardView cardViewUserDetails, CardView cardViewWalletTransaction, CircleImageView profileImage, CollapsingToolbarLayout collapsingToolbar, CardView constraintCard1, CardView constraintCard6, ConstraintLayout contentLayout, LinearLayout contactLinerCard, Guideline guideline, ImageView imgBarCode, AppCompatImageView imgCallDoubleContact, AppCompatImageView imgCallSingleContact, ImageView imgQRCode, NestedScrollView nestedScroll, ImageView ivHostelBed, ImageView ivHostelFloor, ImageView ivHostelRoom, ImageView ivHostelWings, LinearLayout linearLayout, CardView parent1ContectCard, CardView parent2ContectCard, CoordinatorLayout coordinatorLayout, ProgressBar progressBar, RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar, TextView txtBedName, TextView txtClassDetails, TextView txtEmail, TextView txtFloorName, TextView txtName, TextView txtParent1Contact, TextView txtParent1Name, TextView txtParent2Contact, TextView txtParent2Name, TextView txtParentDetails, TextView txtRoomName, TextView txtStudentJoiningDate, TextView txtStudentPhoneNumber, TextView txtStudentUniqueNumber, TextView txtUserDetails, TextView txtWalletTransaction, TextView txtWingName, LinearLayout valueContainer1) {
        // Passes localFieldCount to ViewDataBinding, which sizes its tracking of observed fields
        // from it; StudentProfileBinding passes 0 because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        // Plain one-to-one copies; no view is checked, changed or configured here.
        this.appBarLayout = appBarLayout;
        this.cardViewInstituteProfile = cardViewInstituteProfile;
        this.cardViewQRCode = cardViewQRCode;
        this.cardViewUserDetails = cardViewUserDetails;
        this.cardViewWalletTransaction = cardViewWalletTransaction;
        this.profileImage = profileImage;
        this.collapsingToolbar = collapsingToolbar;
        this.constraintCard1 = constraintCard1;
        this.constraintCard6 = constraintCard6;
        this.contentLayout = contentLayout;
        this.contactLinerCard = contactLinerCard;
        this.guideline = guideline;
        this.imgBarCode = imgBarCode;
        this.imgCallDoubleContact = imgCallDoubleContact;
        this.imgCallSingleContact = imgCallSingleContact;
        this.imgQRCode = imgQRCode;
        this.nestedScroll = nestedScroll;
        this.ivHostelBed = ivHostelBed;
        this.ivHostelFloor = ivHostelFloor;
        this.ivHostelRoom = ivHostelRoom;
        this.ivHostelWings = ivHostelWings;
        this.linearLayout = linearLayout;
        this.parent1ContectCard = parent1ContectCard;
        this.parent2ContectCard = parent2ContectCard;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtBedName = txtBedName;
        this.txtClassDetails = txtClassDetails;
        this.txtEmail = txtEmail;
        this.txtFloorName = txtFloorName;
        this.txtName = txtName;
        this.txtParent1Contact = txtParent1Contact;
        this.txtParent1Name = txtParent1Name;
        this.txtParent2Contact = txtParent2Contact;
        this.txtParent2Name = txtParent2Name;
        this.txtParentDetails = txtParentDetails;
        this.txtRoomName = txtRoomName;
        this.txtStudentJoiningDate = txtStudentJoiningDate;
        this.txtStudentPhoneNumber = txtStudentPhoneNumber;
        this.txtStudentUniqueNumber = txtStudentUniqueNumber;
        this.txtUserDetails = txtUserDetails;
        this.txtWalletTransaction = txtWalletTransaction;
        this.txtWingName = txtWingName;
        this.valueContainer1 = valueContainer1;
    }
}
