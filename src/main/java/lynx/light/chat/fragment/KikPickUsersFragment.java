/*
 * Lists the given users by display name for a multiple choice. On done, it closes through
 * FragmentWrapperActivity.finishWithResult with the checked users as a Parcelable array under
 * RESULT_SELECTED_USERS. Row i stands for users.get(i), because names is built in the order of
 * users. Done always passes a non-null Bundle, so the launcher's promise resolves even when
 * nothing is checked.
 */
package lynx.light.chat.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenterex.cards.util.UserDataParcelable;

import java.util.ArrayList;
import java.util.List;

import lynx.light.R;
import lynx.light.chat.activity.FragmentLauncher;
import lynx.light.chat.activity.FragmentWrapperActivity;

/**
 * Lists the users it is given, by display name, to choose from; done closes with the chosen ones
 * (possibly none) under RESULT_SELECTED_USERS.
 */
public class KikPickUsersFragment extends Fragment
{
    public static final String RESULT_SELECTED_USERS = "KikPickUsersFragment.RESULT_SELECTED_USERS";

    private static final String USERS = "users";

    public static class Builder extends FragmentLauncher.Builder
    {
        public Builder()
        {
            super(KikPickUsersFragment.class);
        }

        public Builder setUsers(ArrayList<UserDataParcelable> users)
        {
            arguments.putParcelableArrayList(USERS, users);
            return this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_pick_users, container, false);
        final List<UserDataParcelable> users = getArguments().getParcelableArrayList(USERS);
        List<String> names = new ArrayList<String>();
        // Without a users argument, names stays empty, and the list shows nothing.
        if (users != null)
            for (UserDataParcelable user : users)
                names.add(user.displayName);
        final ListView list = view.findViewById(R.id.pick_users_list);
        // Multiple choice mode lets isItemChecked report each row's check state.
        list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
        view.findViewById(R.id.pick_users_done).setOnClickListener(v -> {
            List<Parcelable> chosen = new ArrayList<Parcelable>();
            // The loop runs over names, not users, so with no users list it runs zero times. For
            // example, three users with rows 0 and 2 checked give those two, in list order.
            for (int i = 0; i < names.size(); i++)
                if (list.isItemChecked(i))
                    chosen.add(users.get(i));
            Bundle result = new Bundle();
            // An array is stored, not a list, so a caller reads it with getParcelableArray.
            result.putParcelableArray(RESULT_SELECTED_USERS, chosen.toArray(new Parcelable[0]));
            ((FragmentWrapperActivity) getActivity()).finishWithResult(result);
        });
        return view;
    }
}
