/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object,
 * and answers the reverse name lookups the data binding runtime asks for. getDataBinder translates
 * the id through the static layoutIds table into a local index from 1 to 199 and rejects a root
 * view with no tag. It then hands the index to one of four helpers, each owning a block of up to
 * fifty indices. The chosen helper compares the view's tag with the one string that layout's root
 * must carry, and either constructs the binding or throws IllegalArgumentException. getLayoutId
 * and convertBrIdToString resolve names by reflecting over R.layout and BR, and
 * collectDependencies chains one further mapper; layoutIds is filled once at class initialisation
 * and only read afterwards.
 */
package ch.velsator.boardroom;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ActionButtonBindingImpl;
import ui.binding.MainBindingImpl;
import ui.binding.ContainerBinding;
import ui.binding.CheckableRowBinding;
import ui.binding.ContentInfoBinding;
import ui.binding.FormBinding2;
import ui.binding.BannerComponentBinding;
import ui.binding.ActionCardBinding;
import ui.binding.CardLabelBinding;
import ui.binding.QuickReactionBinding;
import ui.binding.IconLabelBindingImpl;
import ui.binding.MessageCardBinding;
import ui.binding.FilterSelectionBindingImpl;
import ui.binding.ActionButtonsBinding;
import ui.binding.AgendaBinding;
import ui.binding.ComposeBindingImpl;
import ui.binding.FeedbackCardBinding;
import ui.binding.AgendaBinding2;
import ui.binding.ImageButtonLayoutBinding;
import ui.binding.ButtonRowBinding2;
import ui.binding.LoginFormBinding;
import ui.binding.FileViewerBinding2;
import ui.binding.FragmentFingerprintBinding;
import ui.binding.EmptyFrameBinding;
import ui.binding.ScreenListBinding;
import ui.binding.ListScreenBindingImpl;
import ui.binding.RecyclerItemBinding;
import ui.binding.FileDetailsBindingImpl;
import ui.binding.MainFlowBinding;
import ui.binding.CardTextBinding6;
import ui.binding.FileListFragmentBinding;
import ui.binding.FragmentContainerBinding3;
import ui.binding.CyveVelBinding;
import ui.binding.ToolbarMainBinding;
import ui.binding.ListScreenBinding2;
import ui.binding.ChatInputBindingImpl;
import ui.binding.TwoItemBindingImpl;
import ui.binding.ActionButtonBinding4;
import ui.binding.FragmentNotificationsBinding;
import ui.binding.NavigatorBinding;
import ui.binding.ButtonListBinding2;
import ui.binding.ProfileFragmentBindingImpl;
import ui.binding.FeedbackHeaderBinding;
import ui.binding.FragmentContainerBindingImpl;
import ui.binding.ActionButtonsBinding2;
import ui.binding.RoomSelectorBinding2;
import ui.binding.CountButtonBindingImpl;
import ui.binding.FragmentSearchBinding;
import ui.binding.FragmentSearchFlowBinding;
import ui.binding.FragmentSecurityBinding;
import ui.binding.AppInfoListBinding;
import ui.binding.SingleLayoutBindingImpl;
import ui.binding.AmbassadorFragmentBinding;
import ui.binding.PlaceholderBindingImpl;
import ui.binding.ClickableBinding;
import ui.binding.ChangeStatusFormBinding;
import ui.binding.SimpleRecyclerBinding;
import ui.binding.SettingsBinding;
import ui.binding.TimerCardBinding;
import ui.binding.MiriRaOverviewBinding;
import ui.binding.StatusItemBinding;
import ui.binding.ItemHeaderBindingImpl;
import ui.binding.ListBindingImpl;
import ui.binding.ComposerBarBinding;
import ui.binding.FragmentMiriRaTeaserRequestDetailsBinding;
import ui.binding.VotingFragmentBinding;
import ui.binding.ToggleGroupBinding2;
import ui.binding.CardWithActionBinding;
import ui.binding.MaterialCardBinding;
import ui.binding.AgendaItemBinding;
import ui.binding.AgendaItemBinding2;
import ui.binding.AgendaSwitchBinding;
import ui.binding.TextIconBindingImpl;
import ui.binding.ItemAgendaHeaderBinding;
import ui.binding.ItemAgendaOutdatedDocumentItemBinding;
import ui.binding.AgendaItemPreparednessBinding;
import ui.binding.ItemSwitchBinding;
import ui.binding.DetailBindingImpl;
import ui.binding.CommentItemBinding2;
import ui.binding.PermissionPopupBindingImpl;
import ui.binding.ToggleRowBinding;
import ui.binding.ListItemBinding;
import ui.binding.TableImplBinding;
import ui.binding.ImageTextBinding;
import ui.binding.FeedbackHeaderContainerBinding;
import ui.binding.FeedbackResultBinding;
import ui.binding.ActionButtonBinding3;
import ui.binding.CounterBindingImpl;
import ui.binding.CounterBindingImpl2;
import ui.binding.ThumbnailBinding;
import ui.binding.ItemFeedbackStepHeaderBinding;
import ui.binding.TextInputBinding2;
import ui.binding.FrameButtonBinding2;
import ui.binding.QuestionItemBinding;
import ui.binding.FeedbackStepsBinding;
import ui.binding.WelroZoGroupBinding;
import ui.binding.ListRowBinding;
import ui.binding.MemberRadioBinding;
import ui.binding.ItemLabelBindingImpl;
import ui.binding.ItemJoinAmbassadorProgramBinding;
import ui.binding.ItemLabelAddNewBinding;
import ui.binding.CardTitleBinding;
import ui.binding.ItemCardBinding;
import ui.binding.IconButtonBindingImpl;
import ui.binding.CommentHeaderBinding;
import ui.binding.ThumbnailStateBindingImpl;
import ui.binding.CardIconBinding;
import ui.binding.InfoItemImplBinding;
import ui.binding.ItemMeetingListHeaderBinding;
import ui.binding.MeetingDetailsBinding2;
import ui.binding.CounterBinding;
import ui.binding.StatsCardBinding;
import ui.binding.DialogActionsBindingImpl;
import ui.binding.VotingItemBinding;
import ui.binding.MessageBubbleBinding;
import ui.binding.AbbreviationBinding;
import ui.binding.ItemWelroZoGroupAbbreviationBinding;
import ui.binding.MeetingItemBinding;
import ui.binding.TitleBinding2;
import ui.binding.FeedbackDetailBinding;
import ui.binding.WelroZoHeaderBinding;
import ui.binding.MeetingItemBinding2;
import ui.binding.TextPairBinding2;
import ui.binding.TextBindingImpl;
import ui.binding.SimpleTextBinding;
import ui.binding.ItemWelroZoPreparednessChevronBinding;
import ui.binding.ItemWelroZoPreparednessHeaderBinding;
import ui.binding.PreparednessSummaryBinding;
import ui.binding.ItemHeaderBinding;
import ui.binding.ProfileItemBindingImpl;
import ui.binding.CountLabelBinding;
import ui.binding.RoomSelectorBinding3;
import ui.binding.CardSelectorBinding;
import ui.binding.StatusLabelBinding;
import ui.binding.CardItemImplBinding;
import ui.binding.ItemSearchLastQueryBinding;
import ui.binding.ImageBadgeBinding;
import ui.binding.SimpleLinearBinding;
import ui.binding.WelroZoBinding;
import ui.binding.SwitchItemBindingImpl;
import ui.binding.ProfileHeaderBinding;
import ui.binding.ActionButtonBinding;
import ui.binding.ItemTextBinding2;
import ui.binding.SpinnerInputBinding;
import ui.binding.TextInputBinding4;
import ui.binding.CardTextBinding;
import ui.binding.MemberCardBinding;
import ui.binding.WelroZoCardBinding;
import ui.binding.TextBinding;
import ui.binding.CardTextBinding2;
import ui.binding.CardTextBindingImpl;
import ui.binding.ItemMiriRaDetailsRemarksBinding;
import ui.binding.ItemMiriRaDetailsStatusBinding;
import ui.binding.ItemTitleBinding;
import binding.ItemTasksAndDecisionsFilterLabelBinding;
import ui.binding.MentionCardBindingImpl;
import ui.binding.MentionCardBinding;
import ui.binding.CardTextBinding4;
import ui.binding.CardTextBinding5;
import ui.binding.CardItemBinding;
import ui.binding.InformationCardBinding;
import ui.binding.ItemMiriRaHistoryErrorBinding;
import ui.binding.CounterCardBinding;
import ui.binding.TaskDecisionBinding;
import ui.binding.ClickableIconBinding;
import ui.binding.BadgeBindingImpl;
import ui.binding.VotingResultsOverviewBinding;
import ui.binding.CardBinding;
import ui.binding.TextPairBinding;
import ui.binding.TextViewBinding;
import ui.binding.AvatarRowBindingImpl;
import ui.binding.ClickableCardBinding;
import ui.binding.MemberItemBinding;
import ui.binding.RoomSelectorBinding;
import ui.binding.IconBinding;
import ui.binding.ContactRowBinding;
import ui.binding.ItemDetailBindingImpl;
import ui.binding.PinInputIndicatorBinding;
import ui.binding.PopwindowApproveActionBinding;
import ui.binding.PresentationModeBinding;
import ui.binding.ItemPlayerBinding;
import ui.binding.EmptyStateBindingImpl;
import ui.binding.ActionButtonBinding2;
import ui.binding.LabelGroupBinding;
import ui.binding.SelectableFrameBinding;
import ui.binding.StatusTextBinding;
import ui.binding.SupportPanelCellBinding;
import ui.binding.CardLayoutBinding;
import ui.binding.IconTextBinding2;
import ui.binding.MiriRaFilterBinding;
import ui.binding.ActionRowBindingImpl;
import ui.binding.ToolbarBinding5;
import ui.binding.ActionsBinding;
import ui.binding.MeetingDetailBinding;
import ui.binding.MeetingToolbarBinding;
import ui.binding.ToolbarBindingImpl;
import ui.binding.SettingsItemBinding;
import ui.binding.BaseDetailBinding2Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * The static table and the four helpers must stay in step. Every index stored in layoutIds needs a
 * case in the helper that its block selects, or getDataBinder returns null for that layout without
 * any error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by the lookup methods below.
  private static final SparseIntArray layoutIds = new SparseIntArray(197);

  static {
    // Indices are handed out densely from 1 with no gaps, because getDataBinder derives the helper
    // from (index - 1) / 50 and each helper switches on the exact index. To register another
    // layout, put its id with the next index, 200, and add a case for it. 200 gives (200 - 1) / 50
    // = 3 and so lands in getDataBinderForLayout4, but 201 gives 4, which no branch of
    // getDataBinder handles. If a key were put twice, the later index would replace the earlier
    // one and the earlier case could no longer be reached.
    layoutIds.put(2131558428, 1);
    layoutIds.put(2131558430, 2);
    layoutIds.put(2131558431, 3);
    layoutIds.put(2131558432, 4);
    layoutIds.put(2131558435, 5);
    layoutIds.put(2131558436, 6);
    layoutIds.put(2131558438, 7);
    layoutIds.put(2131558439, 8);
    layoutIds.put(2131558442, 9);
    // The keys skip from 2131558442 to 2131558461 here and jump further later on. That is
    // harmless: SparseIntArray keeps only the keys present, in a sorted array, and finds them by
    // binary search rather than by offset, so the index numbering stays dense regardless of gaps
    // in the ids.
    layoutIds.put(2131558461, 10);
    layoutIds.put(2131558474, 11);
    layoutIds.put(2131558475, 12);
    layoutIds.put(2131558476, 13);
    layoutIds.put(2131558477, 14);
    layoutIds.put(2131558480, 15);
    layoutIds.put(2131558481, 16);
    layoutIds.put(2131558482, 17);
    layoutIds.put(2131558483, 18);
    layoutIds.put(2131558484, 19);
    layoutIds.put(2131558485, 20);
    layoutIds.put(2131558486, 21);
    layoutIds.put(2131558487, 22);
    layoutIds.put(2131558488, 23);
    layoutIds.put(2131558489, 24);
    layoutIds.put(2131558490, 25);
    layoutIds.put(2131558491, 26);
    layoutIds.put(2131558492, 27);
    layoutIds.put(2131558493, 28);
    layoutIds.put(2131558494, 29);
    layoutIds.put(2131558495, 30);
    layoutIds.put(2131558496, 31);
    layoutIds.put(2131558497, 32);
    layoutIds.put(2131558498, 33);
    layoutIds.put(2131558499, 34);
    layoutIds.put(2131558500, 35);
    layoutIds.put(2131558501, 36);
    layoutIds.put(2131558502, 37);
    layoutIds.put(2131558503, 38);
    layoutIds.put(2131558504, 39);
    layoutIds.put(2131558505, 40);
    layoutIds.put(2131558506, 41);
    layoutIds.put(2131558507, 42);
    layoutIds.put(2131558508, 43);
    layoutIds.put(2131558509, 44);
    layoutIds.put(2131558510, 45);
    layoutIds.put(2131558511, 46);
    layoutIds.put(2131558512, 47);
    layoutIds.put(2131558513, 48);
    layoutIds.put(2131558514, 49);
    layoutIds.put(2131558515, 50);
    layoutIds.put(2131558516, 51);
    layoutIds.put(2131558517, 52);
    layoutIds.put(2131558518, 53);
    layoutIds.put(2131558519, 54);
    layoutIds.put(2131558520, 55);
    layoutIds.put(2131558521, 56);
    layoutIds.put(2131558522, 57);
    layoutIds.put(2131558523, 58);
    layoutIds.put(2131558524, 59);
    layoutIds.put(2131558525, 60);
    layoutIds.put(2131558526, 61);
    layoutIds.put(2131558527, 62);
    layoutIds.put(2131558528, 63);
    layoutIds.put(2131558529, 64);
    layoutIds.put(2131558530, 65);
    layoutIds.put(2131558531, 66);
    layoutIds.put(2131558532, 67);
    // Each literal key so far is larger than the one before, so each put here appends at the end
    // of the sorted key array. put would still keep the keys sorted if an entry were inserted out
    // of order; the order of these lines affects only the cost of building the table, never the
    // result of a lookup.
    layoutIds.put(2131558553, 68);
    layoutIds.put(2131558556, 69);
    layoutIds.put(2131558557, 70);
    layoutIds.put(2131558558, 71);
    layoutIds.put(2131558559, 72);
    layoutIds.put(2131558560, 73);
    layoutIds.put(2131558561, 74);
    layoutIds.put(2131558562, 75);
    layoutIds.put(2131558563, 76);
    layoutIds.put(2131558564, 77);
    layoutIds.put(2131558565, 78);
    layoutIds.put(2131558566, 79);
    layoutIds.put(2131558567, 80);
    layoutIds.put(2131558568, 81);
    layoutIds.put(2131558570, 82);
    layoutIds.put(2131558572, 83);
    layoutIds.put(2131558574, 84);
    layoutIds.put(2131558576, 85);
    layoutIds.put(2131558577, 86);
    layoutIds.put(2131558578, 87);
    layoutIds.put(2131558579, 88);
    layoutIds.put(2131558580, 89);
    layoutIds.put(2131558581, 90);
    layoutIds.put(2131558582, 91);
    layoutIds.put(2131558583, 92);
    layoutIds.put(2131558584, 93);
    layoutIds.put(2131558585, 94);
    layoutIds.put(2131558586, 95);
    layoutIds.put(2131558587, 96);
    layoutIds.put(2131558588, 97);
    layoutIds.put(2131558589, 98);
    layoutIds.put(2131558590, 99);
    layoutIds.put(2131558591, 100);
    layoutIds.put(2131558592, 101);
    layoutIds.put(2131558593, 102);
    layoutIds.put(2131558594, 103);
    layoutIds.put(2131558595, 104);
    layoutIds.put(2131558596, 105);
    layoutIds.put(2131558597, 106);
    layoutIds.put(2131558598, 107);
    layoutIds.put(2131558599, 108);
    layoutIds.put(2131558600, 109);
    layoutIds.put(2131558601, 110);
    layoutIds.put(2131558602, 111);
    layoutIds.put(2131558605, 112);
    layoutIds.put(2131558606, 113);
    layoutIds.put(2131558607, 114);
    layoutIds.put(2131558608, 115);
    layoutIds.put(2131558609, 116);
    layoutIds.put(2131558610, 117);
    layoutIds.put(2131558611, 118);
    layoutIds.put(2131558612, 119);
    layoutIds.put(2131558613, 120);
    layoutIds.put(2131558614, 121);
    layoutIds.put(2131558615, 122);
    layoutIds.put(2131558616, 123);
    layoutIds.put(2131558618, 124);
    layoutIds.put(2131558619, 125);
    layoutIds.put(2131558620, 126);
    layoutIds.put(2131558621, 127);
    layoutIds.put(2131558622, 128);
    layoutIds.put(2131558624, 129);
    layoutIds.put(2131558625, 130);
    layoutIds.put(2131558626, 131);
    layoutIds.put(2131558627, 132);
    layoutIds.put(2131558628, 133);
    layoutIds.put(2131558629, 134);
    layoutIds.put(2131558630, 135);
    layoutIds.put(2131558632, 136);
    layoutIds.put(2131558633, 137);
    layoutIds.put(2131558635, 138);
    layoutIds.put(2131558636, 139);
    layoutIds.put(2131558637, 140);
    layoutIds.put(2131558640, 141);
    layoutIds.put(2131558641, 142);
    layoutIds.put(2131558642, 143);
    layoutIds.put(2131558643, 144);
    layoutIds.put(2131558644, 145);
    layoutIds.put(2131558646, 146);
    layoutIds.put(2131558647, 147);
    layoutIds.put(2131558648, 148);
    layoutIds.put(2131558649, 149);
    layoutIds.put(2131558650, 150);
    layoutIds.put(2131558651, 151);
    layoutIds.put(2131558652, 152);
    layoutIds.put(2131558653, 153);
    layoutIds.put(2131558654, 154);
    layoutIds.put(2131558655, 155);
    layoutIds.put(2131558656, 156);
    layoutIds.put(2131558657, 157);
    layoutIds.put(2131558658, 158);
    layoutIds.put(2131558659, 159);
    layoutIds.put(2131558660, 160);
    layoutIds.put(2131558661, 161);
    layoutIds.put(2131558662, 162);
    layoutIds.put(2131558663, 163);
    layoutIds.put(2131558666, 164);
    layoutIds.put(2131558667, 165);
    layoutIds.put(2131558668, 166);
    layoutIds.put(2131558669, 167);
    layoutIds.put(2131558670, 168);
    layoutIds.put(2131558671, 169);
    layoutIds.put(2131558673, 170);
    layoutIds.put(2131558674, 171);
    layoutIds.put(2131558693, 172);
    layoutIds.put(2131558694, 173);
    layoutIds.put(2131558725, 174);
    layoutIds.put(2131558726, 175);
    layoutIds.put(2131558727, 176);
    layoutIds.put(2131558743, 177);
    layoutIds.put(2131558744, 178);
    layoutIds.put(2131558745, 179);
    layoutIds.put(2131558746, 180);
    layoutIds.put(2131558747, 181);
    layoutIds.put(2131558748, 182);
    layoutIds.put(2131558749, 183);
    layoutIds.put(2131558852, 184);
    layoutIds.put(2131558857, 185);
    layoutIds.put(2131558861, 186);
    layoutIds.put(2131558863, 187);
    layoutIds.put(2131558865, 188);
    layoutIds.put(2131558866, 189);
    layoutIds.put(2131558867, 190);
    layoutIds.put(2131558868, 191);
    layoutIds.put(2131558869, 192);
    layoutIds.put(2131558870, 193);
    layoutIds.put(2131558871, 194);
    layoutIds.put(2131558872, 195);
    layoutIds.put(2131558873, 196);
    layoutIds.put(2131558874, 197);
    // These two keys come from R.layout at class initialisation rather than from literals, so
    // their position in the sorted key array depends on the values R assigns. put keeps the order
    // correct wherever they fall. Their indices, 198 and 199, are handled at the end of
    // getDataBinderForLayout4.
    layoutIds.put(R.layout.row_label_detail2, 198);
    layoutIds.put(R.layout.form, 199);
  }

  /**
   * Builds the binding for local indices 1 to 50, the block getDataBinder selects when (index - 1)
   * / 50 = 0. Each case accepts exactly one tag string, the layout name wrapped as
   * "layout/<name>_0". Any other tag throws IllegalArgumentException carrying the tag actually
   * received, so a view whose layout differs from the id passed in fails at once instead of being
   * bound with the wrong class. The tag is never null here, because getDataBinder rejects a null
   * tag first.
   */
  private final ViewDataBinding getDataBinderForLayout1(DataBindingComponent component,
      View view, int localLayoutId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next even though none
    // has a break statement.
    switch(localLayoutId) {
      case  1: {
        // equals is called on the literal rather than on the tag. A tag that is not a String, such
        // as an Integer, therefore just fails the match and reaches the throw, instead of causing
        // a ClassCastException.
        if ("layout/action_button_with_label_0".equals(tag)) {
          // Reached for id 2131558428, which the table stores with index 1; (1 - 1) / 50 = 0
          // routes it to this method.
          return new ActionButtonBindingImpl(component, view);
        }
        // The concatenation renders the received tag through its toString, so the message shows
        // whatever object was actually found on the root view next to the layout that was
        // expected.
        throw new IllegalArgumentException("The tag for action_button_with_label is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_layout_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/agenda_item_color_panel_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_item_color_panel is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/agenda_unread_banner_0".equals(tag)) {
          return new CheckableRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_unread_banner is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/app_version_view_0".equals(tag)) {
          return new ContentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_version_view is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/autocomplete_popup_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for autocomplete_popup is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/banner_component_0".equals(tag)) {
          return new BannerComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_component is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/banner_component_single_row_0".equals(tag)) {
          return new ActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_component_single_row is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/comment_on_document_banner_component_0".equals(tag)) {
          return new CardLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_on_document_banner_component is invalid. Received: " + tag);
      }
      // Index 10 belongs to id 2131558461, the first key after the gap in the table. The numbering
      // carries on from 9 without a hole, so the gap in ids leaves no unused case.
      case  10: {
        if ("layout/dimmed_popup_0".equals(tag)) {
          return new QuickReactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dimmed_popup is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/file_details_thumb_empty_state_0".equals(tag)) {
          return new IconLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_details_thumb_empty_state is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/file_viewer_empty_state_0".equals(tag)) {
          return new MessageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_viewer_empty_state is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/file_viewer_password_needed_state_0".equals(tag)) {
          return new FilterSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_viewer_password_needed_state is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/file_viewer_search_results_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_viewer_search_results is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_agenda_0".equals(tag)) {
          return new AgendaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agenda is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_base_compose_0".equals(tag)) {
          return new ComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_compose is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_base_intro_0".equals(tag)) {
          return new FeedbackCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_intro is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new AgendaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_deeplink_0".equals(tag)) {
          return new ImageButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deeplink is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_deeplink_failed_0".equals(tag)) {
          return new ButtonRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deeplink_failed is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_edit_string_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_string is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_file_viewer_0".equals(tag)) {
          return new FileViewerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_viewer is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_fingerprint_0".equals(tag)) {
          return new FragmentFingerprintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fingerprint is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_freshchat_0".equals(tag)) {
          return new EmptyFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_freshchat is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_global_search_filters_0".equals(tag)) {
          return new ScreenListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search_filters is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_label_filter_selector_0".equals(tag)) {
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label_filter_selector is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_label_selector_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label_selector is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_library_file_details_0".equals(tag)) {
          return new FileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_file_details is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_library_filter_selector_0".equals(tag)) {
          return new MainFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_filter_selector is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_library_label_0".equals(tag)) {
          return new CardTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_label is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_library_list_0".equals(tag)) {
          return new FileListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library_list is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_main_flow_0".equals(tag)) {
          return new FragmentContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_flow is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_meeting_0".equals(tag)) {
          return new CyveVelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_meeting_list_0".equals(tag)) {
          return new ToolbarMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_list is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_meeting_overview_0".equals(tag)) {
          return new ListScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_overview is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_new_file_0".equals(tag)) {
          return new ChatInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_file is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_no_access_minutes_0".equals(tag)) {
          return new TwoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_access_minutes is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_no_rooms_alert_0".equals(tag)) {
          return new ActionButtonBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_rooms_alert is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_onboarding_screens_0".equals(tag)) {
          return new NavigatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_screens is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_presenter_mode_attendees_0".equals(tag)) {
          return new ButtonListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_presenter_mode_attendees is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_reauth_0".equals(tag)) {
          return new FeedbackHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reauth is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_reauth_flow_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reauth_flow is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_request_auth_0".equals(tag)) {
          return new ActionButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_auth is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_room_list_0".equals(tag)) {
          return new RoomSelectorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_root_warning_0".equals(tag)) {
          return new CountButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root_warning is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_search_0".equals(tag)) {
          // This binding class is referred to by its full package name because it is not among the
          // imports above.
          return new ui.binding.FileListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_search_flow_0".equals(tag)) {
          return new FragmentSearchFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_flow is invalid. Received: " + tag);
      }
      // Index 50 is the last of this block: (50 - 1) / 50 = 0 keeps it here, while 51 gives 50 /
      // 50 = 1 and goes to getDataBinderForLayout2.
      case  50: {
        if ("layout/fragment_security_0".equals(tag)) {
          return new FragmentSecurityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
      }
    }
    // Returned only for an index with no case above. Every index from 1 to 50 currently has a
    // case, and getDataBinder sends only those indices here, so this line is not reached today.
    return null;
  }

  /**
   * Applies the same one-tag-per-case rule to local indices 51 to 100, which getDataBinder selects
   * when (index - 1) / 50 = 1. A tag that belongs to another layout, even one handled by a
   * different block, throws here rather than being rerouted, because the index alone picks the
   * case and the tag is only checked against it.
   */
  private final ViewDataBinding getDataBinderForLayout2(DataBindingComponent component,
      View view, int localLayoutId, Object tag) {
    switch(localLayoutId) {
      // Reached for id 2131558516, stored with index 51; (51 - 1) / 50 = 1 routes it to this
      // method.
      case  51: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new AppInfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_setup_completed_0".equals(tag)) {
          return new SingleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setup_completed is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_velsator_ambassador_0".equals(tag)) {
          return new AmbassadorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_examplecorp_ambassador is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new PlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_support_panel_0".equals(tag)) {
          return new ClickableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_panel is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_tasks_and_decisions_change_status_0".equals(tag)) {
          return new ChangeStatusFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_change_status is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_tasks_and_decisions_details_0".equals(tag)) {
          return new SimpleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_details is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_tasks_and_decisions_filters_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_filters is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_tasks_and_decisions_on_changed_status_0".equals(tag)) {
          return new TimerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_on_changed_status is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_tasks_and_decisions_overview_0".equals(tag)) {
          return new MiriRaOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_overview is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_tasks_and_decisions_overview_empty_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_overview_empty is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_tasks_and_decisions_overview_request_sent_0".equals(tag)) {
          return new ItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_overview_request_sent is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_tasks_and_decisions_overview_results_0".equals(tag)) {
          return new ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_overview_results is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_tasks_and_decisions_overview_teaser_0".equals(tag)) {
          return new ComposerBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_overview_teaser is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_tasks_and_decisions_teaser_request_details_0".equals(tag)) {
          return new FragmentMiriRaTeaserRequestDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks_and_decisions_teaser_request_details is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_voting_0".equals(tag)) {
          return new VotingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voting is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/global_search_toggle_and_filters_0".equals(tag)) {
          return new ToggleGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for global_search_toggle_and_filters is invalid. Received: " + tag);
      }
      // Index 68 comes from id 2131558553, the first key after the second large gap in the table,
      // and is numbered straight on from 67.
      case  68: {
        if ("layout/help_item_0".equals(tag)) {
          return new CardWithActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/information_banner_0".equals(tag)) {
          return new MaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for information_banner is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/item_agenda_agenda_item_0".equals(tag)) {
          return new AgendaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_agenda_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/item_agenda_document_item_0".equals(tag)) {
          return new AgendaItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_document_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_agenda_feedback_0".equals(tag)) {
          return new AgendaSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_feedback is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/item_agenda_general_items_0".equals(tag)) {
          return new TextIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_general_items is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/item_agenda_header_0".equals(tag)) {
          return new ItemAgendaHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_header is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/item_agenda_outdated_document_item_0".equals(tag)) {
          return new ItemAgendaOutdatedDocumentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_outdated_document_item is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/item_agenda_preparedness_item_0".equals(tag)) {
          return new AgendaItemPreparednessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_preparedness_item is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/item_ambassador_0".equals(tag)) {
          return new ItemSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ambassador is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/item_comment_0".equals(tag)) {
          return new DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/item_comment_edit_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_edit is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/item_comment_thread_permission_popup_0".equals(tag)) {
          return new PermissionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_thread_permission_popup is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_comment_thread_permission_popup_item_0".equals(tag)) {
          return new ToggleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_thread_permission_popup_item is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_comments_list_header_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comments_list_header is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_committee_run_0".equals(tag)) {
          return new TableImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_committee_run is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_expandable_text_header_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expandable_text_header is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/item_feedback_form_0".equals(tag)) {
          return new FeedbackHeaderContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_form is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_feedback_header_0".equals(tag)) {
          return new FeedbackResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_header is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/item_feedback_indicator_0".equals(tag)) {
          return new ActionButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_indicator is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_feedback_no_input_0".equals(tag)) {
          return new CounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_no_input is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_feedback_sent_counter_0".equals(tag)) {
          return new CounterBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_sent_counter is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_feedback_step_footer_0".equals(tag)) {
          return new ThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_step_footer is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_feedback_step_header_0".equals(tag)) {
          return new ItemFeedbackStepHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_step_header is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_feedback_step_input_field_0".equals(tag)) {
          return new TextInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_step_input_field is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/item_feedback_step_sent_0".equals(tag)) {
          return new FrameButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_step_sent is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/item_feedback_step_tail_0".equals(tag)) {
          return new QuestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_step_tail is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_feedback_step_tail_row_0".equals(tag)) {
          return new FeedbackStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_step_tail_row is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_filter_checkbox_0".equals(tag)) {
          return new WelroZoGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_checkbox is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_filter_no_results_0".equals(tag)) {
          return new ListRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_no_results is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_filter_radiobutton_0".equals(tag)) {
          return new MemberRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_radiobutton is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_filter_show_more_0".equals(tag)) {
          return new ItemLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_show_more is invalid. Received: " + tag);
      }
      // Index 100 still gives (100 - 1) / 50 = 1 and belongs here, whereas 101 gives 2 and goes to
      // getDataBinderForLayout3.
      case  100: {
        if ("layout/item_join_ambassador_program_0".equals(tag)) {
          return new ItemJoinAmbassadorProgramBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_join_ambassador_program is invalid. Received: " + tag);
      }
    }
    // As in the first block, every index from 51 to 100 has a case, so null comes back from here
    // only if a routed index were left without one.
    return null;
  }

  /**
   * Handles local indices 101 to 150, which getDataBinder selects when (index - 1) / 50 = 2. Here
   * too the index alone picks the case, and the tag check can only confirm the choice or throw
   * IllegalArgumentException.
   */
  private final ViewDataBinding getDataBinderForLayout3(DataBindingComponent component,
      View view, int localLayoutId, Object tag) {
    switch(localLayoutId) {
      // Reached for id 2131558605, stored with index 101; (101 - 1) / 50 = 2 routes it to this
      // method.
      case  101: {
        if ("layout/item_label_add_new_0".equals(tag)) {
          return new ItemLabelAddNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_add_new is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_label_for_file_list_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_for_file_list is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_label_selectable_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_selectable is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_label_selection_editable_0".equals(tag)) {
          return new IconButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_selection_editable is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_label_selection_selectable_0".equals(tag)) {
          return new CommentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_selection_selectable is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_library_file_list_file_0".equals(tag)) {
          return new ThumbnailStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_file_list_file is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_library_file_list_file_thumbnail_0".equals(tag)) {
          return new CardIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_file_list_file_thumbnail is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_library_file_list_header_0".equals(tag)) {
          // This binding class is referred to by its full package name because it is not among the
          // imports above.
          return new ui.binding.LabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_file_list_header is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_library_filter_0".equals(tag)) {
          return new InfoItemImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_filter is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_meeting_list_header_0".equals(tag)) {
          return new ItemMeetingListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_list_header is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_meeting_list_meeting_0".equals(tag)) {
          return new MeetingDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_list_meeting is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_meeting_list_placeholder_0".equals(tag)) {
          return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_list_placeholder is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_meeting_list_preparedness_progress_0".equals(tag)) {
          return new StatsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_list_preparedness_progress is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_meeting_overview_action_button_0".equals(tag)) {
          return new DialogActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_action_button is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_meeting_overview_agenda_item_0".equals(tag)) {
          return new VotingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_agenda_item is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_meeting_overview_document_item_0".equals(tag)) {
          return new MessageBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_document_item is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_meeting_overview_group_0".equals(tag)) {
          return new AbbreviationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_group is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_meeting_overview_group_abbreviation_0".equals(tag)) {
          return new ItemWelroZoGroupAbbreviationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_group_abbreviation is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_meeting_overview_group_header_0".equals(tag)) {
          return new MeetingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_group_header is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_meeting_overview_label_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_label is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_meeting_overview_meeting_0".equals(tag)) {
          return new FeedbackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_meeting is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_meeting_overview_member_0".equals(tag)) {
          return new WelroZoHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_member is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_meeting_overview_member_header_0".equals(tag)) {
          return new MeetingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_member_header is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_meeting_overview_no_access_item_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_no_access_item is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_meeting_overview_preparedness_action_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_preparedness_action is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_meeting_overview_preparedness_chevron_0".equals(tag)) {
          return new ItemWelroZoPreparednessChevronBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_preparedness_chevron is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_meeting_overview_preparedness_header_0".equals(tag)) {
          return new ItemWelroZoPreparednessHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_preparedness_header is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_meeting_overview_preparedness_level_0".equals(tag)) {
          return new PreparednessSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_overview_preparedness_level is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_note_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_presenter_mode_attendees_0".equals(tag)) {
          return new ProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_presenter_mode_attendees is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_result_header_0".equals(tag)) {
          return new CountLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_header is invalid. Received: " + tag);
      }
      // Worked path through this block: the table stores id 2131558628 with index 132, so
      // getDataBinder computes (132 - 1) / 50 = 2 and calls this method. The case then passes only
      // for a root view tagged exactly "layout/item_room_0".
      case  132: {
        if ("layout/item_room_0".equals(tag)) {
          return new RoomSelectorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_room_group_0".equals(tag)) {
          return new CardSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_group is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_room_view_mode_switch_0".equals(tag)) {
          return new StatusLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_view_mode_switch is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_search_error_0".equals(tag)) {
          return new CardItemImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_error is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_search_last_query_0".equals(tag)) {
          return new ItemSearchLastQueryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_last_query is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_search_loading_0".equals(tag)) {
          return new ImageBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_loading is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_search_no_results_found_0".equals(tag)) {
          return new SimpleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_no_results_found is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_search_result_0".equals(tag)) {
          return new WelroZoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_security_fingerprint_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_security_fingerprint is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_settings_profile_change_status_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_profile_change_status is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_settings_row_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_row is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_settings_row_avatar_0".equals(tag)) {
          // This binding class is also referred to by its full package name because it is not
          // among the imports above.
          return new ui.binding.IncludedAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_row_avatar is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_settings_row_label_auto_completable_content_0".equals(tag)) {
          return new SpinnerInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_row_label_auto_completable_content is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_settings_row_label_content_0".equals(tag)) {
          return new TextInputBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_row_label_content is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_tasks_and_decisions_details_agenda_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_agenda is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_tasks_and_decisions_details_assignee_0".equals(tag)) {
          return new MemberCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_assignee is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_tasks_and_decisions_details_date_0".equals(tag)) {
          return new WelroZoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_date is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_tasks_and_decisions_details_label_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_label is invalid. Received: " + tag);
      }
      // Index 150 gives (150 - 1) / 50 = 2 and is the last of this block; 151 gives 3 and goes to
      // getDataBinderForLayout4.
      case  150: {
        if ("layout/item_tasks_and_decisions_details_meeting_0".equals(tag)) {
          return new CardTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_meeting is invalid. Received: " + tag);
      }
    }
    // Every index from 101 to 150 has a case, so this null is returned only if a routed index were
    // left without one.
    return null;
  }

  /**
   * Handles local indices from 151 upward: (index - 1) / 50 = 3 for 151 through 200. The table
   * currently stops at 199, so if an entry with index 200 were added without a case here,
   * getDataBinder would return null for it. The tag rule is the same as in the other helpers.
   */
  private final ViewDataBinding getDataBinderForLayout4(DataBindingComponent component,
      View view, int localLayoutId, Object tag) {
    switch(localLayoutId) {
      // Reached for id 2131558656, stored with index 151; (151 - 1) / 50 = 3 routes it to this
      // method.
      case  151: {
        if ("layout/item_tasks_and_decisions_details_meeting_no_access_0".equals(tag)) {
          return new CardTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_meeting_no_access is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_tasks_and_decisions_details_remarks_0".equals(tag)) {
          return new ItemMiriRaDetailsRemarksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_remarks is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_tasks_and_decisions_details_status_0".equals(tag)) {
          return new ItemMiriRaDetailsStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_status is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_tasks_and_decisions_details_text_0".equals(tag)) {
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_details_text is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_tasks_and_decisions_filter_label_0".equals(tag)) {
          return new ItemTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_filter_label is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_tasks_and_decisions_history_assigned_0".equals(tag)) {
          return new MentionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_assigned is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_tasks_and_decisions_history_author_0".equals(tag)) {
          return new MentionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_author is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_tasks_and_decisions_history_changed_0".equals(tag)) {
          return new CardTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_changed is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_tasks_and_decisions_history_changed_status_0".equals(tag)) {
          return new CardTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_changed_status is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_tasks_and_decisions_history_created_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_created is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_tasks_and_decisions_history_date_0".equals(tag)) {
          return new InformationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_date is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_tasks_and_decisions_history_error_0".equals(tag)) {
          return new ItemMiriRaHistoryErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_error is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_tasks_and_decisions_history_removed_date_0".equals(tag)) {
          return new CounterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_history_removed_date is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_tasks_and_decisions_list_overview_0".equals(tag)) {
          return new TaskDecisionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_list_overview is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_tasks_and_decisions_status_indicator_0".equals(tag)) {
          return new ClickableIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tasks_and_decisions_status_indicator is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_text_0".equals(tag)) {
          return new BadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_voting_0".equals(tag)) {
          return new VotingResultsOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voting is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_voting_results_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voting_results is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_with_icon_and_title_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_with_icon_and_title is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/library_list_placeholder_0".equals(tag)) {
          return new TextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for library_list_placeholder is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/library_not_available_0".equals(tag)) {
          return new AvatarRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for library_not_available is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/member_avatar_0".equals(tag)) {
          return new ClickableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for member_avatar is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/mentionable_user_row_0".equals(tag)) {
          return new MemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mentionable_user_row is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/my_rooms_selector_0".equals(tag)) {
          return new RoomSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_rooms_selector is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/navigation_indicator_0".equals(tag)) {
          return new IconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_indicator is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/navigator_view_0".equals(tag)) {
          return new ContactRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navigator_view is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/onboarding_screens_content_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_screens_content is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/pin_input_indicator_0".equals(tag)) {
          return new PinInputIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_input_indicator is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/popwindow_approve_action_0".equals(tag)) {
          return new PopwindowApproveActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_approve_action is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/presentation_mode_header_0".equals(tag)) {
          return new PresentationModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_mode_header is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/presentation_mode_presenter_0".equals(tag)) {
          return new ItemPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_mode_presenter is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/presentation_mode_reconnecting_0".equals(tag)) {
          return new EmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_mode_reconnecting is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/private_comment_attendee_bubble_0".equals(tag)) {
          return new ActionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for private_comment_attendee_bubble is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/read_unread_counter_0".equals(tag)) {
          return new LabelGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for read_unread_counter is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/room_selector_selection_area_0".equals(tag)) {
          return new SelectableFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for room_selector_selection_area is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/spinner_item_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/support_panel_cell_0".equals(tag)) {
          return new SupportPanelCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for support_panel_cell is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/tasks_and_decisions_change_status_menu_0".equals(tag)) {
          return new CardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tasks_and_decisions_change_status_menu is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/tasks_and_decisions_change_status_menu_item_0".equals(tag)) {
          return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tasks_and_decisions_change_status_menu_item is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/tasks_and_decisions_toggle_and_filters_0".equals(tag)) {
          return new MiriRaFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tasks_and_decisions_toggle_and_filters is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/toolbar_bottom_0".equals(tag)) {
          return new ActionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bottom is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/toolbar_empty_0".equals(tag)) {
          return new ToolbarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_empty is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/toolbar_file_viewer_bottom_0".equals(tag)) {
          return new ActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_file_viewer_bottom is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/toolbar_main_flow_0".equals(tag)) {
          return new MeetingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main_flow is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/toolbar_meeting_flow_0".equals(tag)) {
          return new MeetingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_meeting_flow is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/toolbar_room_selector_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_room_selector is invalid. Received: " + tag);
      }
      // Index 197 is the last entry with a literal key, 2131558874. The two cases after it are
      // reached through R.layout constants instead.
      case  197: {
        if ("layout/tooltips_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltips is invalid. Received: " + tag);
      }
      // Index 198 is the value the static block stores for R.layout.row_label_detail2, so this
      // case is reached through that constant rather than through a literal id.
      case  198: {
        if ("layout/row_label_detail2_0".equals(tag)) {
          return new BaseDetailBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_label_detail2 is invalid. Received: " + tag);
      }
      // Index 199 is the highest stored, and (199 - 1) / 50 = 3 keeps it in this block.
      // FormBindingImpl is written with its package name because it is not imported.
      case  199: {
        if ("layout/form_0".equals(tag)) {
          return new ui.binding.FormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form is invalid. Received: " + tag);
      }
    }
    // Reached only for an index of this block without a case. That holds for 200 and, since
    // getDataBinder routes nothing above 200 here, for no other value.
    return null;
  }

  /**
   * The layout id of a data-binding root tag such as "layout/tooltips_0", or 0 for a tag of no
   * layout listed here.
   */
  @Override
  public int getLayoutId(String tag) {
    // All three conditions are needed before slicing, since the substring below assumes the
    // seven-character prefix "layout/" and the two-character suffix "_0" are both present. A null
    // tag, or one such as "layout/item_room_1" with another suffix, returns 0 without any
    // reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // For "layout/tooltips_0", which has 17 characters, substring(7, 15) yields "tooltips". The
      // static field of R.layout with that name is read with getInt(null), and its value is the
      // layout id. Only the field name matters here, so a tag naming an R.layout entry outside
      // this mapper still resolves on this line, and the next line has to filter it out.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The id is returned only if layoutIds stores a positive index for it. An R.layout entry
      // this mapper does not handle reads as 0 and yields 0, so a non-zero result is always an id
      // that getDataBinder routes to a case.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, when no R.layout field has the name, and IllegalAccessException both
      // extend ReflectiveOperationException and end here with 0. Other runtime exceptions from the
      // reflective read are not caught and reach the caller.
      return 0;
    }
  }

  /** The name of a binding variable id, as BR declares it, or null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR in the order Class.getFields returns them, which is not
    // specified. If two fields held the same value, which name comes back is therefore not fixed.
    // Each field is read statically with getInt(null), and the first whose value equals localId
    // supplies the name. The scan is linear in the number of fields and repeats on every call,
    // with nothing cached.
    for (java.lang.reflect.Field field : app.BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException on any field ends the whole lookup with null instead of moving
        // on to the next field. Other failures of getInt, such as a field whose type cannot widen
        // to int, are not caught and propagate to the caller.
        return null;
      }
    }
    // Reached when no field holds localId, giving the null result the method contract describes
    // for an unknown id.
    return null;
  }

  @Override
  public List collectDependencies() {
    // The list is raw-typed and sized for its single element. A new list and a new mapper instance
    // are built on every call.
    List result = new ArrayList(1);
    // The data binding runtime adds the mappers returned here to the ones it consults. Layout ids
    // and tags for which this class returns null or 0 can therefore still be resolved by the base
    // adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0, skips the whole block below and returns null
    // without touching the view, so the runtime can try its other mappers for that id.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to the helper, so it must already be set on the root
      // view when this method is called.
      final Object tag = view.getTag();
      // Only a missing tag is rejected at this point. A tag with the wrong value is left to the
      // helper, which throws IllegalArgumentException naming the expected layout. Both checks run
      // only for ids that this mapper registers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local indices are handled in blocks of 50 layouts each.
      switch((localizedLayoutId - 1) / 50) {
        // Worked routing: index 50 gives 49 / 50 = 0 and comes here, 51 gives 50 / 50 = 1 and
        // takes the next case, and 199 gives 198 / 50 = 3 and goes to getDataBinderForLayout4.
        case 0: {
          return getDataBinderForLayout1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return getDataBinderForLayout2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return getDataBinderForLayout3(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Quotients above 3 have no case and drop through to the final return null; with indices
          // capped at 199, none occur today.
          return getDataBinderForLayout4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layout id, and for a registered index whose helper has no
    // matching case.
    return null;
  }

  /**
   * Multi-root overload that never constructs a binding object. It returns null for a null or
   * empty array, for a layout id without a positive index in layoutIds, and when the first view
   * carries a tag. It throws only when the layout is registered and the first view has no tag, and
   * views after the first are never examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // The table test comes first in the condition, and || short-circuits, so an unregistered
    // layout returns null before the first view's tag is ever read.
    if(localizedLayoutId <= 0 || views[0].getTag() != null) {
      return null;
    }
    // Reached only for a registered layout whose first view has a null tag.
    throw new RuntimeException("view must have a tag");
  }
}
