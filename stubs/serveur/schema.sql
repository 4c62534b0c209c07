-- Stand-in for the vendor's activation and questions server (MariaDB).
-- test_connexion and activation stay empty: the connection test never succeeds and every
-- activation is refused.
CREATE DATABASE IF NOT EXISTS exemple_activation;
USE exemple_activation;

CREATE TABLE IF NOT EXISTS test_connexion (
  valeur VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS activation (
  id INT AUTO_INCREMENT PRIMARY KEY,
  refLogiciel VARCHAR(20),
  nom VARCHAR(100),
  raisonsociale VARCHAR(100),
  telephone VARCHAR(30),
  email VARCHAR(100),
  date VARCHAR(30),
  IP VARCHAR(50),
  host VARCHAR(100),
  action VARCHAR(50),
  commentaire VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS questions (
  id INT AUTO_INCREMENT PRIMARY KEY,
  logiciel VARCHAR(20),
  type VARCHAR(50),
  question TEXT,
  nomPrenom VARCHAR(100),
  email VARCHAR(100),
  telephone VARCHAR(30),
  ip VARCHAR(50),
  host VARCHAR(100),
  version VARCHAR(20)
);

CREATE USER IF NOT EXISTS 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'DB_USER'@'%' IDENTIFIED BY 'DB_PASSWORD';
GRANT SELECT, INSERT ON exemple_activation.* TO 'DB_USER'@'localhost';
GRANT SELECT, INSERT ON exemple_activation.* TO 'DB_USER'@'%';
