/*
 * Converts the book statuses returned by a BookManager into view beans for the screens. Each
 * BookStatusDO is copied, property by property, into a new BookStatusBean, and the list keeps the
 * manager's order.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookStatusDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.BookStatusBean;

public class BookUtils {
    
    /**
     * The manager is not closed here; callers such as the books dispatch action close it
     * themselves. An empty status list gives an empty LinkedList, and BeanUtils copy failures pass
     * straight to the caller.
     */
    public static final List getStatuses(BookManager bookMgr)
        throws SDRException, IllegalAccessException, InvocationTargetException {
        
        List statuses = bookMgr.getBookStatuses();
        List statusBeans = new LinkedList();
        for(int i = 0; i < statuses.size(); i++) {
            BookStatusDO bookStatusDO = (BookStatusDO)statuses.get(i);
            BookStatusBean bookStatusBean = new BookStatusBean();            
            BeanUtils.copyProperties(bookStatusBean, bookStatusDO);
            statusBeans.add(bookStatusBean);            
        }
        return statusBeans;
    }
}
