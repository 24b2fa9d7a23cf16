package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around-advice closure of RedEnvelopesView.onClick: proceeding runs the click body with the
 * view, the clicked view and the join point kept in its state.
 */
public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        RedEnvelopesView.onClickBody((RedEnvelopesView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
