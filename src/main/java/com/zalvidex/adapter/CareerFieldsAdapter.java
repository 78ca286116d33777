/*
 * Feeds a RecyclerView three sections laid end to end in one flat index space: view states shown
 * as headers, career fields shown as cards, then footer items. getItemViewType maps a position to
 * type 0, 1 or 2 by comparing it with running section sizes, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder turns the flat position back into an index into that section's
 * list. Before any binding, applyIcons writes a drawable id into every sub field entity, both at
 * construction and on each updateData. CareerFieldViewHolder later reads that id through
 * getIconRes.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.action.Industry;
import com.zalvidex.databinding.FragmentOnboardingFieldsCardBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsHeaderBinding;
import com.zalvidex.entity.CareerFieldEntity;
import com.zalvidex.view.ViewState;

import java.util.List;

public class CareerFieldsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewState> stateItems;
    /**
     * Entities are shared with the caller; applyIcons mutates their sub fields in place.
     */
    private List<CareerFieldEntity> careerFields;
    /**
     * Only its size and elements reach FooterViewHolder2.bind; the adapter never inspects the
     * contents.
     */
    private List<Object> footerItems;
    private SubFieldSelectionListener listener;
    /**
     * Passed to every HeaderViewHolder, which casts it to AppCompatActivity and takes over its
     * action bar.
     */
    private Activity activity;

    public CareerFieldsAdapter(List<ViewState> stateItems, List<CareerFieldEntity> careerFields, List<Object> footerItems, SubFieldSelectionListener listener, Activity activity) {
        this.stateItems = stateItems;
        this.careerFields = careerFields;
        this.footerItems = footerItems;
        this.listener = listener;
        this.activity = activity;
        // careerFields must be non-null here because applyIcons calls size() on it without a
        // check.
        applyIcons();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;

        // These type numbers must stay in step with getItemViewType: 0 header, 1 card, 2 footer.
        if (viewType == 0) {
            FragmentOnboardingFieldsHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_fields_header, parent, false);
            holder = new HeaderViewHolder(binding, activity);
        } else if (viewType == 1) {
            FragmentOnboardingFieldsCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_fields_card, parent, false);
            holder = new CareerFieldViewHolder(binding, listener);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.fragment_onboarding_fields_footer, parent, false);
            // The footer is inflated without data binding, unlike the other two sections.
            holder = new FooterViewHolder2(view, listener);
        } else {
            // Reached for type -1, which getItemViewType returns for positions past every section.
            throw new RuntimeException("There is no view type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // Headers come first, so the flat position is already the index into stateItems.
            ViewState item = stateItems.get(getStatePosition(position));
            if (item != null) {
                ((HeaderViewHolder) holder).bind(item);
            }
        } else if (holder instanceof CareerFieldViewHolder) {
            // With 1 state and 3 fields, position 2 becomes careerFields index 2 - 1 = 1.
            CareerFieldEntity item = careerFields.get(getFieldPosition(position));
            if (item != null) {
                ((CareerFieldViewHolder) holder).bindField(item);
            }
        } else if (holder instanceof FooterViewHolder2) {
            // With 1 state and 3 fields, position 4 becomes footerItems index 4 - 1 - 3 = 0.
            Object item = footerItems.get(getFooterPosition(position));
            // A null element is skipped, so a recycled holder keeps whatever it last displayed.
            if (item != null) {
                ((FooterViewHolder2) holder).bind(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but getItemViewType calls size() on all three lists
        // directly. All three must therefore be non-null whenever any row exists.
        int itemCount = 0;

        if (stateItems != null) {
            itemCount += stateItems.size();
        }
        if (careerFields != null) {
            itemCount += careerFields.size();
        }
        if (footerItems != null) {
            itemCount += footerItems.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 state, 3 fields and 2 footers, position 0 is a header, positions 1–3 are cards,
        // 4–5 are footers, and 6 or more returns -1.
        int stateCount = this.stateItems.size();
        int fieldCount = this.careerFields.size();
        int footerCount = this.footerItems.size();

        if (position < stateCount) {
            return 0;
        } else if (position < stateCount + fieldCount) {
            return 1;
        } else if (position < stateCount + fieldCount + footerCount) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * These null-safe counts set the offsets that the position helpers subtract.
     */
    public int getStateCount() {
        return stateItems != null ? stateItems.size() : 0;
    }

    public int getFieldCount() {
        return careerFields != null ? careerFields.size() : 0;
    }

    /**
     * Identity mapping, because the state section starts at flat position 0.
     */
    public int getStatePosition(int position) {
        return position;
    }

    public int getFieldPosition(int position) {
        // Removes the header rows in front of the card section.
        return position - getStateCount();
    }

    public int getFooterPosition(int position) {
        // Removes both preceding sections; the result is the index into footerItems.
        return position - getStateCount() - getFieldCount();
    }

    /**
     * Replaces all three lists and the listener. Holders created earlier keep the listener they
     * were constructed with; only holders created afterwards get the new one.
     */
    public void updateData(List<ViewState> stateItemList, List<CareerFieldEntity> careerFieldList, List<Object> footerItemList, SubFieldSelectionListener listener) {
        this.stateItems = stateItemList;
        this.careerFields = careerFieldList;
        this.footerItems = footerItemList;
        this.listener = listener;
        // Icons must be resolved for the new entities before the refresh below triggers binding.
        applyIcons();
        // Section sizes may have changed, shifting every boundary, so all rows are rebound.
        notifyDataSetChanged();
    }

    // Maps each sub field's icon key to its drawable resource (0 when unknown)
    private void applyIcons()
    {
        // Visits every sub field of every field; a field with a null sub field list would throw
        // here.
        for (int i = 0; i < careerFields.size(); i++) {
            // Entities are updated in place, so an entity shared between fields ends up with the
            // icon from whichever pass writes it last.
            for (int p = 0; p < careerFields.get(i).getSubFieldList().size(); p++) {
                // Each icon key is compared case-sensitively against the toString of an Industry
                // constant, and the first match wins. For example, a key equal to
                // Industry.MUSIC.toString() gets R.drawable.music. A null key throws, because
                // equals is called on the key itself.
                if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.AGRICULTURE.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.agriculture);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.HORTICULTURE.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.horticulture);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.ANIMALS.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.animals);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.BEAUTY.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.beauty_and_style);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MUSIC.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.music);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.ARTS.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.performing_arts);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.VISUAL_ARTS.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.visual_arts);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.FINANCE.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.finance);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MANAGEMENT.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.management);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.SALES.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.sales_and_marketing);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.EDUCATION.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.education_and_childcare);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.ENGINEERING.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.engineering);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.FILM.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.film_and_television);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.FOOD.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.food_and_drink);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.HEALTH_CARE.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.alternative_health_care);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MEDICAL_CARE.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.medical_care);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MEDICAL_RESEARCH.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.medical_research);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.PHYSICIANS.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.physicians);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.JOURNALISM.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.journalism_and_writing);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.LAW.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.law);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MILITARY.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.military);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.HUMANITIES.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.humanities);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.PHYSICAL.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.physical_sciences);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.RESEARCH.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.research);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.SOCIAL_SCIENCES.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.social_sciences);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.COUNSELING_SERVICES.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.counseling_services);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.HOME.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.home_and_garden);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.SERVICES.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.public_and_social_services);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.TRAVEL.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.travel_and_transporation_services);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.SPORTS.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.sports_and_fitness);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.TECHNOLOGY.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.technology);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.BUILDING.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.building_and_construction);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MANUFACTURING.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.manufacturing_and_processing);
                else if (careerFields.get(i).getSubFieldList().get(p).getIcon().equals(Industry.MECHANICAL.toString()))
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(R.drawable.mechanical);
                else
                    careerFields.get(i).getSubFieldList().get(p).setIconRes(0);
            }
        }
    }
}
