/*
 * Turns the inflated driver detail form into one object whose fields point straight at its inputs,
 * check boxes, spinner, labels and nested toolbar binding. Both inflate overloads inflate the
 * layout and pass the root to bind. bind fetches every required child by id in one fixed order,
 * and the first absent id aborts with a NullPointerException. Seven date-style views are exposed
 * under two field names each, an et name and a tv name that hold the same object. No form values
 * are copied or stored here: reading or writing a field reads or writes the live view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only. Every value a caller reads comes from the view at that moment, so
 * the binding must not outlive the view hierarchy it was built from.
 */
public final class DriverDetailBinding {
    /**
     * Public here, and getRoot returns this same object, so either route reaches one view. bind
     * casts the root to RelativeLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView btnUpdate;

    /**
     * Both check boxes are cast to CheckBox in bind, so the layout must use CheckBox or a subclass
     * at cb_active and cb_licence_available. Any other type throws ClassCastException rather than
     * the missing-view error.
     */
    @NonNull
    public final CheckBox cbActive;

    @NonNull
    public final CheckBox cbLicenceAvailable;

    @NonNull
    public final EditText etAadhaar;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etAge;

    /**
     * Unlike most et fields, the date-like ones here and below are typed TextView, because bind
     * casts et_date_joining, et_date_leaving, et_dob and the expiry and issue ids to TextView.
     * Code using them gets only TextView methods.
     */
    @NonNull
    public final TextView etDateJoining;

    @NonNull
    public final TextView etDateLeaving;

    @NonNull
    public final TextView etDob;

    @NonNull
    public final EditText etExperience;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etLicense;

    @NonNull
    public final TextView etLicenseExpiry;

    @NonNull
    public final TextView etLicenseIssue;

    @NonNull
    public final TextView etLifeInsuranceExpiry;

    @NonNull
    public final EditText etLifeInsuranceNo;

    @NonNull
    public final TextView etMediclaimExpiry;

    @NonNull
    public final EditText etMediclaimNo;

    /**
     * EditText, like etSalary below. bind would reject a plain TextView at et_number with
     * ClassCastException, so the layout must keep it editable.
     */
    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etSalary;

    /**
     * The one Spinner in the form. Its current selection lives in the widget itself, not in this
     * binding.
     */
    @NonNull
    public final Spinner sprLicenseDrive;

    /**
     * Built by ToolbarBinding.bind from the view with id tl, so it is a nested binding, not a raw
     * view.
     */
    @NonNull
    public final ToolbarBinding titleBar;

    /** The same view as etDob, under the name the driver screen reads. */
    @NonNull
    public final TextView tvDob;

    /** The same view as etLicenseExpiry, under the name the driver screen reads. */
    @NonNull
    public final TextView tvLicenseExpiry;

    /** The same view as etLicenseIssue, under the name the driver screen reads. */
    @NonNull
    public final TextView tvLicenseIssue;

    /** The same view as etDateJoining, under the name the driver screen reads. */
    @NonNull
    public final TextView tvDateJoining;

    /** The same view as etDateLeaving, under the name the driver screen reads. */
    @NonNull
    public final TextView tvDateLeaving;

    /** The same view as etMediclaimExpiry, under the name the driver screen reads. */
    @NonNull
    public final TextView tvMediclaimExpiry;

    /** The same view as etLifeInsuranceExpiry, under the name the driver screen reads. */
    @NonNull
    public final TextView tvLifeInsuranceExpiry;

    /**
     * tvLastName, tvName and tvPhoneNumber are separate views with their own ids, tv_last_name,
     * tv_name and tv_phone_number. They are distinct from etLastName, etFirstName and etNumber,
     * unlike the date aliases, which share objects with et fields.
     */
    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneNumber;

    /**
     * Receives every view bind found, in the same order as bind's return statement. The
     * LinearLayout containers, rlItemsContainer and tvAssignedVehicle are kept in no field, but
     * bind still requires each one, so removing any of them from the layout makes bind throw.
     */
    private DriverDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView btnUpdate,
            @NonNull CheckBox cbActive, @NonNull CheckBox cbLicenceAvailable,
            @NonNull EditText etAadhaar, @NonNull EditText etAddress, @NonNull EditText etAge,
            @NonNull TextView etDateJoining, @NonNull TextView etDateLeaving,
            @NonNull TextView etDob, @NonNull EditText etExperience,
            @NonNull EditText etFirstName, @NonNull EditText etLastName,
            @NonNull EditText etLicense, @NonNull TextView etLicenseExpiry,
            @NonNull TextView etLicenseIssue, @NonNull TextView etLifeInsuranceExpiry,
            @NonNull EditText etLifeInsuranceNo, @NonNull TextView etMediclaimExpiry,
            @NonNull EditText etMediclaimNo, @NonNull EditText etNumber,
            @NonNull EditText etSalary, @NonNull LinearLayout layoutAadhaarLicense,
            @NonNull LinearLayout layoutAadhar, @NonNull LinearLayout layoutAddress,
            @NonNull LinearLayout layoutAge, @NonNull LinearLayout layoutChk,
            @NonNull LinearLayout layoutDateJoining, @NonNull LinearLayout layoutDateJoiningLeaving,
            @NonNull LinearLayout layoutDateLeaving, @NonNull LinearLayout layoutDob,
            @NonNull LinearLayout layoutDobAge, @NonNull LinearLayout layoutExperience,
            @NonNull LinearLayout layoutExperienceSalary, @NonNull LinearLayout layoutLastName,
            @NonNull LinearLayout layoutLicensDrive, @NonNull LinearLayout layoutLicense,
            @NonNull LinearLayout layoutLicenseExpiry, @NonNull LinearLayout layoutLicenseIssue,
            @NonNull LinearLayout layoutLicenseIssueExpiry, @NonNull LinearLayout layoutLifeInsuranceExpiry,
            @NonNull LinearLayout layoutLifeInsuranceNo,
            @NonNull LinearLayout layoutLifeInsuranceNoExpiry,
            @NonNull LinearLayout layoutMediclaimExpiry, @NonNull LinearLayout layoutMediclaimNo,
            @NonNull LinearLayout layoutMediclaimNoExpiry, @NonNull LinearLayout layoutName,
            @NonNull LinearLayout layoutNameAnLastName, @NonNull LinearLayout layoutNumber,
            @NonNull LinearLayout layoutNumberAndLicenseDrive, @NonNull LinearLayout layoutSalary,
            @NonNull RelativeLayout rlItemsContainer, @NonNull Spinner sprLicenseDrive,
            @NonNull ToolbarBinding titleBar, @NonNull TextView tvAssignedVehicle,
            @NonNull TextView tvLastName, @NonNull TextView tvName,
            @NonNull TextView tvPhoneNumber) {
        // Plain assignments with no copying or checks. Each field refers to the very view bind
        // found.
        this.rootLayout = rootLayout;
        this.btnUpdate = btnUpdate;
        this.cbActive = cbActive;
        this.cbLicenceAvailable = cbLicenceAvailable;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etAge = etAge;
        this.etDateJoining = etDateJoining;
        this.etDateLeaving = etDateLeaving;
        this.etDob = etDob;
        this.etExperience = etExperience;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etLicense = etLicense;
        this.etLicenseExpiry = etLicenseExpiry;
        this.etLicenseIssue = etLicenseIssue;
        this.etLifeInsuranceExpiry = etLifeInsuranceExpiry;
        this.etLifeInsuranceNo = etLifeInsuranceNo;
        this.etMediclaimExpiry = etMediclaimExpiry;
        this.etMediclaimNo = etMediclaimNo;
        this.etNumber = etNumber;
        this.etSalary = etSalary;
        this.sprLicenseDrive = sprLicenseDrive;
        this.titleBar = titleBar;
        this.tvLastName = tvLastName;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        // Each alias is assigned from the same parameter as its et field, so a listener or text
        // set through tvDob is seen through etDob. Replacing a view on one name alone is
        // impossible, because both are final.
        this.tvDob = etDob;
        this.tvLicenseExpiry = etLicenseExpiry;
        this.tvLicenseIssue = etLicenseIssue;
        this.tvDateJoining = etDateJoining;
        this.tvDateLeaving = etDateLeaving;
        this.tvMediclaimExpiry = etMediclaimExpiry;
        this.tvLifeInsuranceExpiry = etLifeInsuranceExpiry;
    }

    /**
     * Returns the same object as the public rootLayout field. It is the view to hand to
     * setContentView or to add to a container.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create fitting layout params while attachToRoot false
        // keeps it detached. addView then attaches it once when requested, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_driver_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a view throws even though its root is
        // already attached to the parent.
        return bind(root);
    }

    @NonNull
    public static DriverDetailBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id to the error below.
        int id;
        // Each failed lookup breaks out of this labelled block with id left at the failing id,
        // skipping the return and reaching the throw at the end. Only one id is ever reported.
        missingId: {
            // The order of lookups decides which absence is reported. Example: if both btn_update
            // and et_age are absent, the loop stops at btn_update, the first check, and et_age is
            // never reached.
            id = R.id.btn_update;
            TextView btnUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.cb_active;
            CheckBox cbActive = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbActive == null) {
                break missingId;
            }

            id = R.id.cb_licence_available;
            CheckBox cbLicenceAvailable = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbLicenceAvailable == null) {
                break missingId;
            }

            id = R.id.et_aadhaar;
            EditText etAadhaar = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAadhaar == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_age;
            EditText etAge = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAge == null) {
                break missingId;
            }

            // Cast to TextView, not EditText, matching the field type. An EditText in the layout
            // still passes because it is a TextView, but a non-text view throws
            // ClassCastException.
            id = R.id.et_date_joining;
            TextView etDateJoining = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etDateJoining == null) {
                break missingId;
            }

            id = R.id.et_date_leaving;
            TextView etDateLeaving = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etDateLeaving == null) {
                break missingId;
            }

            // et_dob is also stored as tvDob by the constructor, so this single lookup backs two
            // fields.
            id = R.id.et_dob;
            TextView etDob = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etDob == null) {
                break missingId;
            }

            id = R.id.et_experience;
            EditText etExperience = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etExperience == null) {
                break missingId;
            }

            id = R.id.et_first_name;
            EditText etFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_license;
            EditText etLicense = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLicense == null) {
                break missingId;
            }

            // Like the other expiry and issue dates, this result feeds both an et and a tv field,
            // so a wrong view here affects both names.
            id = R.id.et_license_expiry;
            TextView etLicenseExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etLicenseExpiry == null) {
                break missingId;
            }

            id = R.id.et_license_issue;
            TextView etLicenseIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etLicenseIssue == null) {
                break missingId;
            }

            id = R.id.et_life_insurance_expiry;
            TextView etLifeInsuranceExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etLifeInsuranceExpiry == null) {
                break missingId;
            }

            id = R.id.et_life_insurance_no;
            EditText etLifeInsuranceNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLifeInsuranceNo == null) {
                break missingId;
            }

            id = R.id.et_mediclaim_expiry;
            TextView etMediclaimExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etMediclaimExpiry == null) {
                break missingId;
            }

            id = R.id.et_mediclaim_no;
            EditText etMediclaimNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMediclaimNo == null) {
                break missingId;
            }

            id = R.id.et_number;
            EditText etNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.et_salary;
            EditText etSalary = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSalary == null) {
                break missingId;
            }

            // From here through layout_salary every lookup is for a LinearLayout container. The
            // cast requires LinearLayout or a subclass, and the binding keeps none of them.
            id = R.id.layout_aadhaar_license;
            LinearLayout layoutAadhaarLicense = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAadhaarLicense == null) {
                break missingId;
            }

            id = R.id.layout_aadhar;
            LinearLayout layoutAadhar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAadhar == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_age;
            LinearLayout layoutAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAge == null) {
                break missingId;
            }

            id = R.id.layout_chk;
            LinearLayout layoutChk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutChk == null) {
                break missingId;
            }

            id = R.id.layout_date_joining;
            LinearLayout layoutDateJoining = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDateJoining == null) {
                break missingId;
            }

            id = R.id.layout_date_joining_leaving;
            LinearLayout layoutDateJoiningLeaving = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDateJoiningLeaving == null) {
                break missingId;
            }

            id = R.id.layout_date_leaving;
            LinearLayout layoutDateLeaving = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDateLeaving == null) {
                break missingId;
            }

            id = R.id.layout_dob;
            LinearLayout layoutDob = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDob == null) {
                break missingId;
            }

            id = R.id.layout_dob_age;
            LinearLayout layoutDobAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDobAge == null) {
                break missingId;
            }

            id = R.id.layout_experience;
            LinearLayout layoutExperience = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutExperience == null) {
                break missingId;
            }

            id = R.id.layout_experience_salary;
            LinearLayout layoutExperienceSalary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutExperienceSalary == null) {
                break missingId;
            }

            id = R.id.layout_last_name;
            LinearLayout layoutLastName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLastName == null) {
                break missingId;
            }

            // The ids are matched exactly as written in the layout resources, including
            // layout_licens_drive. Renaming the id on one side only makes this lookup fail.
            id = R.id.layout_licens_drive;
            LinearLayout layoutLicensDrive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLicensDrive == null) {
                break missingId;
            }

            id = R.id.layout_license;
            LinearLayout layoutLicense = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLicense == null) {
                break missingId;
            }

            id = R.id.layout_license_expiry;
            LinearLayout layoutLicenseExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLicenseExpiry == null) {
                break missingId;
            }

            id = R.id.layout_license_issue;
            LinearLayout layoutLicenseIssue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLicenseIssue == null) {
                break missingId;
            }

            id = R.id.layout_license_issue_expiry;
            LinearLayout layoutLicenseIssueExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLicenseIssueExpiry == null) {
                break missingId;
            }

            id = R.id.layout_life_insurance_expiry;
            LinearLayout layoutLifeInsuranceExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLifeInsuranceExpiry == null) {
                break missingId;
            }

            id = R.id.layout_life_insurance_no;
            LinearLayout layoutLifeInsuranceNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLifeInsuranceNo == null) {
                break missingId;
            }

            id = R.id.layout_life_insurance_no_expiry;
            LinearLayout layoutLifeInsuranceNoExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLifeInsuranceNoExpiry == null) {
                break missingId;
            }

            id = R.id.layout_mediclaim_expiry;
            LinearLayout layoutMediclaimExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMediclaimExpiry == null) {
                break missingId;
            }

            id = R.id.layout_mediclaim_no;
            LinearLayout layoutMediclaimNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMediclaimNo == null) {
                break missingId;
            }

            id = R.id.layout_mediclaim_no_expiry;
            LinearLayout layoutMediclaimNoExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMediclaimNoExpiry == null) {
                break missingId;
            }

            id = R.id.layout_name;
            LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            // Like layout_licens_drive, layout_name_an_last_name must match the resource id
            // exactly as spelled.
            id = R.id.layout_name_an_last_name;
            LinearLayout layoutNameAnLastName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNameAnLastName == null) {
                break missingId;
            }

            id = R.id.layout_number;
            LinearLayout layoutNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNumber == null) {
                break missingId;
            }

            id = R.id.layout_number_and_license_drive;
            LinearLayout layoutNumberAndLicenseDrive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNumberAndLicenseDrive == null) {
                break missingId;
            }

            id = R.id.layout_salary;
            LinearLayout layoutSalary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSalary == null) {
                break missingId;
            }

            // The only RelativeLayout looked up besides the root. Its cast fails if the layout
            // changes this container to another type.
            id = R.id.rl_items_container;
            RelativeLayout rlItemsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlItemsContainer == null) {
                break missingId;
            }

            // A view at spr_license_drive that is not a Spinner throws ClassCastException here,
            // ahead of the missing-view error path.
            id = R.id.spr_license_drive;
            Spinner sprLicenseDrive = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (sprLicenseDrive == null) {
                break missingId;
            }

            // Fetched as a plain View and null-checked before ToolbarBinding.bind sees it, so the
            // nested bind never receives null from this method.
            id = R.id.tl;
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(tl);

            // Required for bind to succeed, though the constructor stores it in no field.
            id = R.id.tv_assigned_vehicle;
            TextView tvAssignedVehicle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssignedVehicle == null) {
                break missingId;
            }

            // Looked up by its own id, separate from et_last_name above. The two lookups may
            // return two different views.
            id = R.id.tv_last_name;
            TextView tvLastName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as EditText or LinearLayout, so a swapped pair still compiles but
            // puts the wrong view in a field.
            return new DriverDetailBinding((RelativeLayout) rootView, btnUpdate, cbActive,
                    cbLicenceAvailable, etAadhaar, etAddress, etAge, etDateJoining, etDateLeaving,
                    etDob, etExperience, etFirstName, etLastName, etLicense, etLicenseExpiry,
                    etLicenseIssue, etLifeInsuranceExpiry, etLifeInsuranceNo, etMediclaimExpiry,
                    etMediclaimNo, etNumber, etSalary, layoutAadhaarLicense, layoutAadhar,
                    layoutAddress, layoutAge, layoutChk, layoutDateJoining, layoutDateJoiningLeaving,
                    layoutDateLeaving, layoutDob, layoutDobAge, layoutExperience,
                    layoutExperienceSalary, layoutLastName, layoutLicensDrive, layoutLicense,
                    layoutLicenseExpiry, layoutLicenseIssue, layoutLicenseIssueExpiry,
                    layoutLifeInsuranceExpiry, layoutLifeInsuranceNo, layoutLifeInsuranceNoExpiry,
                    layoutMediclaimExpiry, layoutMediclaimNo, layoutMediclaimNoExpiry, layoutName,
                    layoutNameAnLastName, layoutNumber, layoutNumberAndLicenseDrive, layoutSalary,
                    rlItemsContainer, sprLicenseDrive, titleBar, tvAssignedVehicle, tvLastName,
                    tvName, tvPhoneNumber);
        }
        // getResourceName returns package:type/entry, so the exception text ends with the id
        // entry, such as id/et_age with its package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
