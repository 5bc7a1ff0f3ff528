/*
 * Holds one instance of each of the six DAOs for a single session. The constructor copies each DAO
 * configuration from the master's map and sets up an identity scope of the requested type on the
 * copy. It then builds each DAO against its copy and this session, and registers each DAO under
 * its entity class for the generic lookups in AbstractDaoSession. The getters return those fixed
 * instances.
 */
package raz.syrorio.razcommonlib.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations, each carrying the identity scope chosen
     * for this session.
     */
    private final DaoConfig bookPageWordScoreEntityDaoConfig;
    private final DaoConfig downloadEntityDaoConfig;
    private final DaoConfig listenLookPracticeEntityDaoConfig;
    private final DaoConfig partsDaoConfig;
    private final DaoConfig studentEntityDaoConfig;
    private final DaoConfig wordTransEntityDaoConfig;

    private final BookPageWordScoreEntityDao bookPageWordScoreEntityDao;
    private final DownloadEntityDao downloadEntityDao;
    private final ListenLookPracticeEntityDao listenLookPracticeEntityDao;
    private final PartsDao partsDao;
    private final StudentEntityDao studentEntityDao;
    private final WordTransEntityDao wordTransEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master did not register, and the clone call then
        // throws, so a DAO added here must also be registered in DaoMaster.
        bookPageWordScoreEntityDaoConfig = daoConfigMap.get(BookPageWordScoreEntityDao.class).clone();
        bookPageWordScoreEntityDaoConfig.initIdentityScope(type);

        downloadEntityDaoConfig = daoConfigMap.get(DownloadEntityDao.class).clone();
        downloadEntityDaoConfig.initIdentityScope(type);

        listenLookPracticeEntityDaoConfig = daoConfigMap.get(ListenLookPracticeEntityDao.class).clone();
        listenLookPracticeEntityDaoConfig.initIdentityScope(type);

        partsDaoConfig = daoConfigMap.get(PartsDao.class).clone();
        partsDaoConfig.initIdentityScope(type);

        studentEntityDaoConfig = daoConfigMap.get(StudentEntityDao.class).clone();
        studentEntityDaoConfig.initIdentityScope(type);

        wordTransEntityDaoConfig = daoConfigMap.get(WordTransEntityDao.class).clone();
        wordTransEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built from a config whose identity scope was already set above, so it starts
        // with this session's scope.
        bookPageWordScoreEntityDao = new BookPageWordScoreEntityDao(bookPageWordScoreEntityDaoConfig, this);
        downloadEntityDao = new DownloadEntityDao(downloadEntityDaoConfig, this);
        listenLookPracticeEntityDao = new ListenLookPracticeEntityDao(listenLookPracticeEntityDaoConfig, this);
        partsDao = new PartsDao(partsDaoConfig, this);
        studentEntityDao = new StudentEntityDao(studentEntityDaoConfig, this);
        wordTransEntityDao = new WordTransEntityDao(wordTransEntityDaoConfig, this);

        // Registration lets the session's generic insert, load and delete methods find the DAO
        // from an entity's class.
        registerDao(BookPageWordScoreEntity.class, bookPageWordScoreEntityDao);
        registerDao(DownloadEntity.class, downloadEntityDao);
        registerDao(ListenLookPracticeEntity.class, listenLookPracticeEntityDao);
        registerDao(Parts.class, partsDao);
        registerDao(StudentEntity.class, studentEntityDao);
        registerDao(WordTransEntity.class, wordTransEntityDao);
    }

    /**
     * Returns the same instance for the life of the session; the other getters behave alike.
     */
    public BookPageWordScoreEntityDao getBookPageWordScoreEntityDao() {
        return bookPageWordScoreEntityDao;
    }

    public DownloadEntityDao getDownloadEntityDao() {
        return downloadEntityDao;
    }

    public ListenLookPracticeEntityDao getListenLookPracticeEntityDao() {
        return listenLookPracticeEntityDao;
    }

    public PartsDao getPartsDao() {
        return partsDao;
    }

    public StudentEntityDao getStudentEntityDao() {
        return studentEntityDao;
    }

    public WordTransEntityDao getWordTransEntityDao() {
        return wordTransEntityDao;
    }

}
